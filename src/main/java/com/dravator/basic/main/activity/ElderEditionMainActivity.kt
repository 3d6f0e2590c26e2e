/*
 * Shows a simplified home screen as a two-column grid of entry titles read from a string array. A
 * tap on a title opens a channel, a web page or the score mall. The titles themselves are the
 * adapter's items, so onItemClick picks its branch by comparing each one with string resources. A
 * button leaves this screen for the normal main page and stores that choice, and a search icon
 * opens the news search. Back must be pressed twice within three seconds to exit.
 */
package com.dravator.basic.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivityElderEditionMainBinding
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.alibaba.android.arouter.launcher.ARouter
import player.VideoPlayerManager
import app.adapter.ElderEditionAdapter
import app.util2.SpUtils
import app.util2.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import app.bridge.WebNavigator
import app.util2.DensityUtils

@Route(path = "/main/ElderEditionMainActivity")
class ElderEditionMainActivity : BaseRecyclerViewActivity<ActivityElderEditionMainBinding>() {

    /**
     * Uptime in ms of the last back press that showed the exit toast; it stays 0 until the first
     * press.
     */
    var lastBackPressTime = 0L

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return ElderEditionAdapter(context)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The 14 dp spacing is converted to pixels for this screen, and its column count of 2
        // matches createLayoutManager.
        return GridSpacingItemDecoration(2,
            DensityUtils.dp2px(this, 14f).toInt(), false)
    }

    override fun onRetryLoad() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val titles = resources.getStringArray(R.array.older_column_name_list)
        // Each title string is its own item, and onItemClick compares these strings with getString
        // results, so an array entry only acts when it equals one of those resources exactly.
        val pictures = titles.toList()
        adapter.setList(pictures)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        binding!!.btEnter.setOnClickListener(this::enterMainPage)
        binding!!.ivSearchBar.setOnClickListener(this::openSearchPage)
    }

    private fun enterMainPage(v: View) {
        // Stores false under KEY_AGING_VERSION before leaving. The flags reuse an existing main
        // page and clear anything above it instead of stacking a new one, and then this screen
        // finishes.
        SpUtils.putBoolean(this, "KEY_AGING_VERSION", false)
        ARouter.getInstance().build("/main/main")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(this)
        finish()
    }

    private fun openSearchPage(v: View) {
        ARouter.getInstance().build("/main/searchActivity")
            .withString("toolType", AppTheme.ToolType.news.name)
            .navigation()
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // A title that matches none of the branches below does nothing.
        val title = adapter.getItem(position)
        when (title) {
            getString(R.string.watch_the_news) -> {
                RouteNavigator.openChannelByAlias(this, "zhengqing")
            }
            getString(R.string.cloud_radio) -> {
                RouteNavigator.openChannel(context, ChannelBean().apply {
                    name = getString(R.string.cloud_radio)
                    channelType = 1
                    sourceType = "rft"
                    rftType = 4
                })
            }
            getString(R.string.cloud_payment) -> {
                RouteNavigator.openUrl(this, "https://mcn-api.example/index.html#/pages/pay_system/pay_index")
            }
            getString(R.string.watch_tv) -> {
                RouteNavigator.openChannel(context, ChannelBean().apply {
                    name = getString(R.string.watch_tv)
                    channelType = 1
                    sourceType = "rft"
                    rftType = 3
                })
            }
            getString(R.string.cloud_reservation) -> {
                WebNavigator.openUrl(context, "https://activity.example/statics/cloud-venues-h5/index.html#/?lesseeCode=shsj&app=application-o2o")
            }
            getString(R.string.integral_mall) -> {
                RouteNavigator.openGreenScore(this)
            }
        }
    }

    override fun onBackPressed() {
        val now = SystemClock.uptimeMillis()
        // Example: a press at 10000 ms stores 10000 and shows the toast. A press at 12500 (2500 <
        // 3000) exits, while one at 14000 shows the toast again and restarts the window.
        if (now - lastBackPressTime < 3000) {
            // Before finishing, the audio player is closed if there is one, and all videos are
            // released.
            val player = VideoPlayerManager.getInstance().getAudioPlayer()
            player?.closePlayer()
            VideoPlayerManager.releaseAllVideos()
            finish()
        } else {
            lastBackPressTime = now
            ToastUtils2.showResource(R.string.main_string_exit)
        }
    }
}
