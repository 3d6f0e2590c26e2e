/*
 * Lets the user pick an app theme from the configured theme list, shown in a two-column grid, or
 * the white option, and keeps the pick in chooseThemeId. A row tap and the white row each clear
 * every item's isSelect flag before marking the new choice, so only that pick stays checked.
 * Leaving by back, by the title-bar button or by finishing saves through setTheme. setTheme stores
 * THEME_ID, applies the theme, posts ThemeEvent and finishes, and themeSaved stops onDestroy from
 * saving again.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.api.AppConstants
import app.util2.ImageLoader
import app.util2.SpUtils
import app.util2.StatusBarUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.events.ThemeEvent
import com.dravator.basic.dao.model.response.appService.AppConfigBean
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityAppThemeBinding
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/me/activity/AppThemeActivity")
class AppThemeActivity : BaseTitleActivity<ActivityAppThemeBinding>() {

    /**
     * 0 stands for the white option; any other value is a theme id.
     */
    var chooseThemeId: Int = 0
    private var themeSaved = false
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val adapter = ThemeAdapter()
        binding.recycler.adapter = adapter
        val configAppInfo1 =
            AppConstants.appConfigBean
        // This is null when appConfigBean is null, because of the safe call.
        val list = configAppInfo1?.themes
        binding.recycler.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                SizeUtils.dp2px(9f), false
            )
        )
        adapter.setList(list)
        // Clears every theme mark, records 0 and checks the white row.
        binding.llWhite.setOnClickListener {
            for (themes in adapter.data) {
                themes.isSelect = false
            }
            chooseThemeId = 0
            adapter.notifyDataSetChanged()
            binding.ivWhiteCheck.setSelected(true)
        }
        adapter.setOnItemClickListener { _, _, position ->
            binding.ivWhiteCheck.setSelected(false)
            for (themes in adapter.data) {
                themes.isSelect = false
            }
            val themes: AppConfigBean.Themes = adapter.data[position]
            themes.isSelect = true
            chooseThemeId = themes.id
            adapter.notifyDataSetChanged()
        }
        // Restores the stored choice after setList, so adapter.data already holds the themes. With
        // no stored item, white is checked. Otherwise every theme whose id matches the stored id
        // is marked.
        val themeId = AppConstants.themeItem
        if (themeId == null) {
            chooseThemeId = 0
            binding.ivWhiteCheck.setSelected(true)
        } else {
            chooseThemeId = themeId.id
            val allTs = adapter.data
            for (themes in adapter.data) {
                themes.isSelect = false
            }
            for (themes in allTs) {
                if (themes.id == themeId.id) {
                    themes.isSelect = true
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(context, R.color.white), 0)
        titleBar.setTitle("主题设置")
        titleBar.setLeftButton(
            0,
            R.drawable.ic_left_back_black
        ) {
            // setTheme already finishes the activity, and onDestroy skips a theme already saved.
            setTheme()
            finish()
        }
        titleBar.setTitleBarBackgroundColor(
            ContextCompat.getColor(
                titleBar.context,
                R.color.white
            )
        )
        gradientDivider.visibility = View.GONE
    }

    /**
     * Replaces the default back handling; setTheme saves the choice and finishes the activity
     * itself.
     */
    override fun onBackPressed() {
        setTheme()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the activity finishes without a saved theme, so leaving any other way still
        // saves the current choice and posts ThemeEvent.
        if (isFinishing && !themeSaved) {
            setTheme()
        }
    }

    /**
     * Binds each theme's name, loads zhutiIcon into the image, and mirrors isSelect onto the check
     * icon's selected state, so calling notifyDataSetChanged after changing the flags redraws the
     * checks.
     */
    class ThemeAdapter : BaseQuickAdapter<AppConfigBean.Themes, BaseViewHolderKt>(
        R.layout.item_app_theme
    ) {
        override fun convert(helper: BaseViewHolderKt, item: AppConfigBean.Themes) {
            helper.setText(R.id.tvName, item.name)
            val iv: RCImageView = helper.getView<RCImageView>(R.id.img)
            ImageLoader.getInstance().load(context, iv, 2, "1:1", 10)
            Glide.with(context)
                .load(item.zhutiIcon)
                .into(iv)
            helper.getView<ImageView>(R.id.ivItemImage).isSelected = item.isSelect
        }
    }

    /**
     * themeSaved is set first so that the onDestroy following finish skips a second save.
     */
    fun setTheme() {
        themeSaved = true
        SpUtils.put(context, "THEME_ID", chooseThemeId)
        AppConstants.applyTheme(chooseThemeId)
        org.greenrobot.eventbus.EventBus.getDefault().post(ThemeEvent())
        setResult(RESULT_OK)
        finish()
    }
}
