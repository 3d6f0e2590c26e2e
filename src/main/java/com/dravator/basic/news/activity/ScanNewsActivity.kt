/*
 * Shows hot news in a vertical ViewPager2, one item per page, and loads more as the reader reaches
 * the end. getData requests the page given by pageNum and pageSize, then replaces the adapter's
 * list on refresh or appends to it otherwise. PageChangeListener spots scrolling settling on the
 * last loaded item and calls loadNextPage after a short delay. ScanNewsAdapter binds each
 * ScanNewsBean and opens its url on tap.
 */
package com.dravator.basic.news.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiUrls
import app.bridge.WebNavigator
import app.util2.AppUtils
import app.util2.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.drake.net.Get
import com.drake.net.utils.scopeLife
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.model.response.appService.ScanNewsBean
import com.dravator.basic.dao.model.response.appService.ScanNewsList
import com.dravator.basic.news.R
import com.dravator.basic.news.databinding.ActivityScanNewsBinding
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/news/activity/ScanNewsActivity")
class ScanNewsActivity : BaseViewBindingActivity<ActivityScanNewsBinding>() {


    fun onBackClick(view: View) {
        finish()
    }

    val adapter = ScanNewsAdapter()

    /**
     * The first load runs in refresh mode, so the adapter's list is replaced rather than appended
     * to.
     */
    override fun initView2() {
        super.initView2()
        isRefresh = true
        getData()
    }

    /**
     * Selects how getData applies a response: true replaces the list, false appends to it;
     * initView2 sets it and loadNextPage clears it.
     */
    var isRefresh = true

    fun loadNextPage() {
        // pageNum advances before the request, so each call asks for the next page; a request
        // that fails steps it back.
        pageNum++
        isRefresh = false
        getData()
    }

    fun getData() {
        scopeLife {
            // Read before the suspending request so that the catch block steps pageNum back only
            // for paging requests; a failed refresh leaves pageNum unchanged.
            val nextPage = !isRefresh
            val resData = try {
                Get<ScanNewsList>(ApiUrls.getListHotNewsUrl()) {
                    param("pageNum", pageNum)
                    param("pageSize", pageSize)
                }.await()
            } catch (e: Exception) {
                if (nextPage) pageNum--
                throw e
            }
            if (isRefresh)
                adapter.setList(resData.list)
            else adapter.addData(resData.list)
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        binding.run {
            ivBack.setOnClickListener(this@ScanNewsActivity::onBackClick)
            viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
            // The callback holds this activity so it can reach its adapter, its pager and
            // loadNextPage.
            viewPager.registerOnPageChangeCallback(PageChangeListener(this@ScanNewsActivity))
            viewPager.adapter = adapter
        }
    }

    class PageChangeListener(
        val activity: ScanNewsActivity

    ) : ViewPager2.OnPageChangeCallback() {
        /**
         * Stays -1 until the first selection, so idle states before any page is chosen never load
         * more. For example, with 10 items, settling on position 9 matches itemCount - 1 and
         * schedules a load.
         */
        private var lastPosition = -1
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // After a selection, returning to idle on the last loaded page requests another page.
                if (lastPosition >= 0 && lastPosition == activity.adapter.itemCount - 1) {
                    // Once scrolling has settled on a page, load the following page
                    activity.binding.viewPager.postDelayed({ onPageScrollStateChanged() }, 100)
                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            lastPosition = position
        }

        companion object {
            /**
             * The zero-argument call posted from onPageScrollStateChanged(state) resolves to this
             * extension, because the framework callback needs a state argument.
             */
            fun PageChangeListener.onPageScrollStateChanged() {
                Logger.log("\u89e6\u53d1\u4e0b\u4e00\u9875")
                activity.loadNextPage()
            }
        }


    }


    override fun isStatusBarTransparent(): Boolean {
        return true
    }


    class ScanNewsAdapter :
        BaseQuickAdapter<ScanNewsBean, BaseViewHolderKt>(R.layout.item_scan_news) {
        override fun convert(holder: BaseViewHolderKt, item: ScanNewsBean) {
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.introduction)
                .setText(R.id.tv_time, item.publishTime)
            val iv = holder.getView<ImageView>(R.id.iv_img)
            Glide.with(context).load(item.cover).into(iv)
            // Set on every bind because holders are reused; the new listener replaces the one left
            // from the item this holder showed before.
            holder.itemView.setOnClickListener {
                openNewsUrl(item, it)
            }
        }

        companion object {
            private fun openNewsUrl(item: ScanNewsBean, it: View) {
                // Opens the item's url through WebNavigator with the application context rather
                // than a view's context.
                WebNavigator.openUrl(AppUtils.getAppContext(), "", item.url, "", null)
            }
        }
    }
}
