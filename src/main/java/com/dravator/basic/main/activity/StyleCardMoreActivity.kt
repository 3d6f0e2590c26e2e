/*
 * Shows a titled screen whose body fragment is chosen by the card type of a StyleCardBean received
 * through ARouter, and opens a share sheet when a video share event arrives. initView2 injects the
 * routed bean, sets up the back button and title, then picks a news list or short-video fragment
 * for the body.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.util.ShareDialogHelper

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.VideoShareEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsArticleBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.main.R
import com.dravator.basic.main.R2

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/styleCardMoreActivity")
open class StyleCardMoreActivity : BaseActivity<Nothing>() {
    @Autowired
    @JvmField
    var styleCardBean: StyleCardBean? = null

    @BindView(R2.id.img_btn_left)
    @JvmField
    var leftBtn: ImageButton? = null

    @BindView(R2.id.tv_title)
    @JvmField
    var titleTv: TextView? = null

    override fun initView2() {
        // Must run before the bean is read below; if the intent carried no bean, styleCardBean
        // stays null and the !! reads throw.
        ARouter.getInstance().inject(this)

        leftBtn!!.visibility = View.VISIBLE
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        var title = styleCardBean!!.title
        // Non-empty titles are parsed as HTML and reduced to plain text; an empty or null title is
        // shown as is.
        if (!TextUtils.isEmpty(title)) {
            title = Html.fromHtml(title).toString()
        }
        titleTv!!.text = title
        titleTv!!.visibility = View.VISIBLE

        leftBtn!!.setOnClickListener { finish() }

        // Types 2 and 5 get a news fragment, type 3 a short-video fragment, and any other type
        // adds no body fragment here.
        when (styleCardBean!!.cardType) {
            2, 5 -> {
                val bundle = Bundle()
                val channelBean = ChannelBean()
                channelBean.id = styleCardBean!!.channelId
                channelBean.jsonPath = styleCardBean!!.jsonPath
                // Card type 2 maps to channel type 2, and card type 5 maps to 0.
                channelBean.channelType = if (styleCardBean!!.cardType == 2) 2 else 0
                bundle.putParcelable("channel", channelBean)
                bundle.putParcelable("styleCardBean", styleCardBean)

                val newsFragment: Fragment =
                    ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation() as Fragment
                showFragment(R.id.fl_body_search, newsFragment)
            }
            3 -> {
                val videoFragment =
                    ARouter.getInstance().build("/main/NewsShortVideoFragment").withParcelable(
                        "styleCardBean", styleCardBean,
                    ).navigation() as Fragment
                showFragment(R.id.fl_body_search, videoFragment)
            }
        }
    }

    override fun getContentView(): Int = R.layout.activity_style_card

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoShareEvent?) {
        if (event == null) {
            return
        }
        val newsArticleBean: NewsArticleBean = event.getBean().getArticleBean()
        val shareInfo = ShareInfo.getShareInfo(newsArticleBean)
        shareInfo.type = newsArticleBean.getContentType()
        shareInfo.id = newsArticleBean.getId()
        ShareDialogHelper.getInstance().showShareSheetWithFlag(this, shareInfo, false)
    }
}
