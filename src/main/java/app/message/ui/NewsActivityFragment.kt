/*
 * Shows a paged list of activity items fetched over HTTP, and relies on NewsListFragment for
 * paging state, the refresh layout and the empty view. requestNewsList loads the page set by
 * pageNum and pageSize into ActivityAdapter. The adapter binds each row's cover, texts, status
 * label and award icon, and opens the item's link on tap. Scroll-state changes are posted as
 * FloatViewEvent on the default EventBus, and a ServerRefreshEvent reloads the list once
 * isResumeLoaded() is true.
 */
package app.message.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bridge.WebNavigator
import app.news.list.NewsListFragment
import app.util2.RecyclerViewUtils
import app.util2.ViewUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.drake.net.Get
import com.drake.net.utils.catch
import com.drake.net.utils.scopeLife
import com.umeng.socialize.utils.ContextUtil
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.events.FloatViewEvent
import com.dravator.basic.dao.model.events.ServerRefreshEvent
import com.dravator.basic.dao.model.response.news.ActivityItem
import com.dravator.basic.dao.model.response.news.ActivityItemList
import com.dravator.basic.main.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Describe: 活动
 */
@Route(path = "/main/NewsActivityFragment")
class NewsActivityFragment : NewsListFragment() {

    /**
     * Holds no state. It posts true while the list is being dragged or is settling, and false once
     * it comes to rest, so subscribers can react to scroll motion.
     */
    class FloatViewScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    EventBus.getDefault().post(FloatViewEvent(false))
                }
                RecyclerView.SCROLL_STATE_DRAGGING,
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    EventBus.getDefault().post(FloatViewEvent(true))
                }
            }
        }
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = ActivityAdapter()

    override fun initWidget(rootView: Bundle?) {
        super.initWidget(rootView)
        // Pull-to-refresh is turned off, so reloads come only from onLazyLoadResume and
        // serverUpdate.
        refreshLayout.setEnableRefresh(false)
        RecyclerViewUtils.setPadding(recyclerView, SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f), 0)
        recyclerView.addOnScrollListener(FloatViewScrollListener())
    }

    /**
     * Decides whether this fragment joins the EventBus, which serverUpdate needs in order to
     * receive events. It returns true only when the parent fragment's simple class name is exactly
     * "HomeServerFragment". With no parent, the safe calls yield null, the comparison fails and it
     * returns false.
     */
    override fun isEventBus(): Boolean {
        val f = parentFragment
        return "HomeServerFragment" == f?.javaClass?.simpleName
    }

    /**
     * Each lazy-load resume shows the loading state and then runs the same onRefresh path that
     * serverUpdate uses.
     */
    override fun onLazyLoadResume() {
        showLoading()
        onRefresh(refreshLayout)
    }

    override fun requestNewsList() {
        try {
            // The request runs in a scope tied to the fragment's lifecycle. On failure, catch sets
            // the empty view to NETWORK_ERROR and still ends the refresh, so the indicator stops
            // in both outcomes.
            scopeLife {
                val list = Get<ActivityItemList>("https://api.news.example/appAdv/getAppActivityListAll") {
                    param("page", pageNum)
                    param("pageSize", pageSize)
                }.await().list
                // Page 1 goes through setList and every later page through addData.
                if (pageNum == 1) adapter.setList(list) else adapter.addData(list)
                hideEmptyLayout()
                finishRefreshLayout()
            }.catch {
                viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
                finishRefreshLayout()
            }
        } catch (e: Exception) {
        }
    }

    inner class ActivityAdapter : BaseQuickAdapter<ActivityItem, BaseViewHolderKt>(R.layout.item_news_activity) {
        override fun convert(holder: BaseViewHolderKt, item: ActivityItem) {
            holder.getView<ImageView>(R.id.iv_img).apply {
                Glide.with(getContext()).load(item.cover).into(this)
            }
            holder.setText(R.id.tv_type, item.activityType)
                .setText(R.id.tv_title, item.activityTitle)
                .setText(R.id.tv_desc, item.activityDesc)
                .setText(R.id.tv_time, item.activityTime)
                .getView<TextView>(R.id.tv_go).apply {
                    // An isEnd of 0 gets the highlighted drawable and the join label. Any other
                    // value gets the ended drawable and label.
                    if (item.isEnd == 0) {
                        ViewUtils.setDrawableRes(this, R.drawable.shape_news_activity_s)
                        setText("去参与")
                    } else {
                        ViewUtils.setDrawableRes(this, R.drawable.shape_news_activity_n)
                        setText("已结束")
                    }
                }

            // The award icon is hidden only when hasAward is 0.
            holder.setGone(R.id.iv_award, item.hasAward == 0)

            // The listener is set again on every bind, so a recycled row opens the item it
            // currently shows.
            holder.itemView.setOnClickListener { openActivity(item, it) }
        }

        private fun openActivity(item: ActivityItem, v: View) {
            // Uses the context from ContextUtil rather than the fragment's, and passes empty
            // strings and null for the other arguments.
            WebNavigator.open(ContextUtil.getContext(), "", item.linkUrl, "", null)
        }
    }

    /**
     * Runs on the main thread because it touches the refresh layout. Events that arrive before
     * isResumeLoaded() is true are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun serverUpdate(event: ServerRefreshEvent) {
        if (isResumeLoaded()) {
            onRefresh(refreshLayout)
        }
    }

}
