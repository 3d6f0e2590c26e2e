/*
 * Shows one page of interaction entries in a list with refresh and load-more turned off, fetched
 * once when the widgets are set up. The fragment's integer "type" argument is sent as the
 * request's type parameter through InteractParamsBuilder and also picks each row's label and
 * background in the adapter. Tapping a row opens its url in a web page.
 */
package news.fragment

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.net.utils.scopeLife
import com.umeng.socialize.utils.ContextUtil
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.appService.InteractInfoBean
import com.dravator.basic.news.R
import app.bridge.WebNavigator
import app.news.list.NewsListFragment
import c70.setBackgroundByDrawableId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.SupervisorJob

/**
 * 展示互动用的Fragment
 */
class InteractNewsFragment : NewsListFragment() {

    /**
     * Read once on first access; null when no arguments bundle is set, and 0 if the bundle has no
     * "type" key.
     */
    private val typeLazy by lazy { arguments?.getInt("type") }

    val type: Int? get() = typeLazy

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return InteractAdapter()
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)

        // With both gestures off, the list is loaded only by the getData call below.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        emptyLoad.showLoading()
        getData()
        adapter.setOnItemClickListener { _, _, i ->
            val itemData = adapter.data[i] as InteractInfoBean
            WebNavigator.openWebPage(ContextUtil.getContext()!!, "", itemData.url, "", null)
        }

    }

    fun getData() {
        scopeLife {
            // Runs the blocking request on the IO dispatcher; the SupervisorJob becomes the async
            // job's parent, so a failure does not cancel the scopeLife scope through the job tree
            // but is still rethrown by await.
            val data = com.drake.net.internal.NetDeferred(
                async(Dispatchers.IO + SupervisorJob()) {
                    InteractListRequest(
                        "https://backend-api.newsapp.example/appServer/interactInfo/listInteractInfo",
                        null,
                        InteractParamsBuilder(this@InteractNewsFragment)
                    ).request(this)
                }
            ).await()
            emptyLoad.hideLoading()
            // The first page replaces the list; later pages are appended to it.
            if(pageNum==1){
                adapter.setList(data)
                if (data.isEmpty()) {
                    emptyLoad.showEmpty()
                }
            }else{
                adapter.addData(data)
            }
            hideEmptyLayout()
            finishRefreshLayout()
        }
    }

    inner class InteractAdapter : BaseQuickAdapter<InteractInfoBean, BaseViewHolderKt>(R.layout.item_interact_new) {
        override fun convert(
            helper: BaseViewHolderKt,
            item: InteractInfoBean
        ) {
            helper
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_desc, item.content)
                .setText(R.id.tv_time, item.durationTime)
                .setVisible(R.id.tv_time, item.durationTime.isNotEmpty())
            val goView = helper.getView<TextView>(R.id.tv_go)
            // Recolors the go button's shape background with the current theme color on each bind.
            tintBackground(goView, AppThemeInstance.getInstance().getThemeColorInt())
            val coverView = helper.getView<ImageView>(R.id.iv_img)
            Glide.with(context).load(item.cover).into(coverView)
            val tvType = helper.getView<TextView>(R.id.tv_type)
            // The label depends on the fragment's type rather than the item, so every row gets the
            // same one; any other value, including null, leaves text and background unchanged.
            when (type) {
                1 -> {
                    tvType.setBackgroundByDrawableId(R.drawable.shape_interact1)
                    tvType.text = "热聊"
                }
                2 -> {
                    tvType.setBackgroundByDrawableId(R.drawable.shape_interact2)
                    tvType.text = "调查"
                }
                3 -> {
                    tvType.setBackgroundByDrawableId(R.drawable.shape_interact3)
                    tvType.text = "分享"
                }
            }

        }

    }

    /**
     * Only a GradientDrawable background is tinted; any other background, or none, is left as it
     * is.
     */
    private fun tintBackground(view: TextView, i: Int) {
        val background: Drawable? = view.background
        (background as? GradientDrawable)?.apply {
            setColor(i)
            view.setBackground(this)
            view.invalidate()
        }
    }

    /**
     * An instance method, so an existing fragment is needed to create another; the type goes into
     * the arguments that typeLazy reads.
     */
    fun newInstance(type:Int): InteractNewsFragment {
        val bundle = Bundle().apply { putInt("type",type) }
        val fragment = InteractNewsFragment()
        fragment.arguments = bundle
        return fragment
    }
}
