/*
 * Shows job postings in the shared news-list screen and reports to other listeners whether the
 * list is moving. requestNewsList calls getJobReleaseList through an Rx service with the base's
 * pageNum and pageSize. The response transformer unwraps the JobItemBean, and the observer then
 * replaces or appends rows, or shows a network error. A scroll listener posts FloatViewEvent true
 * while the list is dragged or settling and false when it goes idle. JobAdapter maps each job's
 * priceType to unit text and splits its category names into a nested label list bound by
 * PlantLabelAdapter.
 */
package app.message.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.news.list.NewsListFragment
import app.api.AppApi
import app.bridge.WebNavigator
import app.network.BaseObserver
import app.network.HttpManager
import app.network.ResponseTransformers
import app.news.comment.NewsTextUtils
import app.util.TimeFormatter
import app.util2.ViewUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.socialize.utils.ContextUtil
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.events.FloatViewEvent
import com.dravator.basic.dao.model.events.ServerRefreshEvent
import com.dravator.basic.dao.model.response.news.JobItem
import com.dravator.basic.dao.model.response.news.JobItemBean
import com.dravator.basic.main.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/NewsJobFragment")
class NewsJobFragment : NewsListFragment() {

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        refreshLayout.setEnableLoadMore(false)

        ViewUtils.setPadding(recyclerView, SizeUtils.dp2px(8F), 0, SizeUtils.dp2px(8F), 0)

        // Every change into the dragging or settling state posts true, and a change to idle posts
        // false; a fling therefore posts true, true, false.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        EventBus.getDefault().post(FloatViewEvent(false))
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING ,
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        EventBus.getDefault().post(FloatViewEvent(true))
                    }
                }
            }
        })
    }

    override fun isEventBus(): Boolean {
        // Returns true only when the direct parent's simple class name matches exactly; a null
        // parent yields false.
        return parentFragment?.javaClass?.simpleName == "HomeServerFragment"
    }

    override fun onLazyLoadResume() {
        // Loading is shown before the refresh so the first fetch has a visible state.
        showLoading()
        onRefresh(refreshLayout)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return JobAdapter()
    }

    override fun requestNewsList() {
        try {
            // The transformer is applied before subscribing, so the observer receives the
            // unwrapped JobItemBean rather than the raw response.
            HttpManager.getInstance().createService(AppApi::class.java)
                .getJobReleaseList(
                    pageNum,
                    pageSize
                ).compose(ResponseTransformers.handleBaseResponse<JobItemBean>())
                .subscribe(object : BaseObserver<JobItemBean>() {
                    override fun onSuccess(resp: JobItemBean) {
                        // Page 1 replaces the list and later pages append; load-more is disabled
                        // above, so refresh drives this path.
                        if (pageNum == 1) {
                            adapter.setList(resp.list)
                        } else {
                            adapter.addData(resp.list)
                        }
                        hideEmptyLayout()
                        finishRefreshLayout()
                    }

                    override fun onError(e: Throwable) {
                        // The base observer's error handling runs first, then the empty view
                        // switches to network error and the spinner is stopped.
                        super.onError(e)
                        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
                        finishRefreshLayout()
                    }
                })
        } catch (e: Exception) {
            // 请求异常时忽略
        }
    }

    /**
     * Binds one category name per row of the nested label list inside each job row.
     */
    inner class PlantLabelAdapter :
        BaseQuickAdapter<String, BaseViewHolderKt>(R.layout.item_plant_str) {
        override fun convert(holder: BaseViewHolderKt, item: String) {
            holder.setText(R.id.tv_label, item)
        }

    }

    inner class JobAdapter :
        BaseQuickAdapter<JobItem, BaseViewHolderKt>(R.layout.item_news_job) {
        override fun convert(holder: BaseViewHolderKt, item: JobItem) {
            // priceType 1 to 4 maps to per hour, per day, per month and negotiable; any other
            // value leaves the unit text empty.
            var type = ""
            when (item.priceType) {
                1 -> {
                    type = "元/小时"
                }
                2 -> {
                    type = "元/天"
                }
                3 -> {
                    type = "元/月"
                }
                4 -> {
                    type = "面议"
                }
            }

            val rvLabel = holder.getView<RecyclerView>(R.id.recycler)
            // The job content is turned into plain text by NewsTextUtils before it is shown as the
            // title.
            holder.setText(R.id.tv_title, NewsTextUtils.toPlainText(item.jobContent))
                .setText(
                    R.id.tv_price,
                    if (item.priceType == 4) "" else item.priceRangeFront
                ).setText(R.id.tv_type, type)
                .setText(R.id.tv_address, item.district)
                .setText(R.id.tv_time, TimeFormatter.format(item.createTime))


            // The label list is made visible on every bind, and a new PlantLabelAdapter is
            // attached each time, so a recycled row never keeps the previous job's labels.
            rvLabel.visibility = View.VISIBLE
            val tagAdapter = PlantLabelAdapter()
            rvLabel.adapter = tagAdapter
            tagAdapter.setList(splitPathSegments(item.jobCategoryNames))

            holder.itemView.setOnClickListener {
                // Uses an application-wide context from ContextUtil instead of the fragment's, and
                // the non-null assertion throws if that context is null.
                val mContext = ContextUtil.getContext()!!
                WebNavigator.openUrl(mContext, "", item.detailUrl, "", null)
            }
        }

    }

    //将 绿植租摆/时尚盆栽 按 / 拆分为 [绿植租摆, 时尚盆栽]
    fun splitPathSegments(input: String): List<String> {
        // Each segment is trimmed, so "a / b" gives [a, b]; an empty input gives one empty string
        // and therefore one blank label, and a leading or trailing slash adds an empty segment.
        return input
            .split("/")
            .map { it.trim() } // 去除可能存在的空格
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun serverUpdate(event: ServerRefreshEvent) {
        // The refresh runs only after the lazy first load, so a ServerRefreshEvent that arrives
        // earlier is ignored.
        if (isResumeLoaded()) {
            onRefresh(refreshLayout)
        }
    }

}
