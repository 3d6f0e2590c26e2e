/*
 * Shows one page-by-page list of check-in tasks for a single completion state, pending or
 * completed, loaded from UserApi through loadList on first load, pull-to-refresh and load-more. A
 * pending list registers an analytics listener for its lifetime and forwards matching events to
 * uploadRate. uploadRate bumps the matching row's counters, removes the row once all four targets
 * are met, and posts a RefreshEvent. A completed list collects that event from BroadcastEventBus
 * and reloads. Every refresh response reports the list total to the host through
 * CompletionListener.
 */
package app.mynews

import adapters.PunchTheClockAdapter
import app.analytics.Analytics
import app.analytics.EventListener
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.UserApi
import app.news.list.BaseRecyclerFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.basic.dao.model.params.user.PunchTheClockTaskParam
import com.dravator.basic.dao.model.params.user.UploadTaskRateParam
import com.dravator.basic.dao.model.response.user.PunchTheClockBean
import com.dravator.basic.dao.model.response.user.PunchTheClockListResponse
import com.dravator.basic.me.R
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import dialog.CommonDialog
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.Observer
import com.dravator.basic.dao.model.events.RefreshEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import io.reactivex.schedulers.Schedulers
import app.network.HttpManager
import org.jetbrains.anko.support.v4.dip
import app.util.RouteNavigator
import storage.AudioKeys
import storage.LocalDataManager
import app.channel.ExposureTracker
import app.channel.DateFormatter
import app.channel.RxLifecycle

class PunchTheClockListFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {
    /**
     * A missing key gives Bundle's default 0, which is also STATE_PENDING, so the fallback only
     * matters when no arguments were set.
     */
    val state by lazy {
        arguments?.getInt("state") ?: STATE_PENDING
    }

    /**
     * Must be "HH:mm" because onItemClick turns it into a number. It is also put into the tip
     * dialog message.
     */
    val startTime by lazy {
        arguments?.getString("START_TIME") ?: "08:00"
    }

    val endTime by lazy {
        arguments?.getString("END_TIME") ?: "18:00"
    }

    /**
     * This is read from local storage on first access only. Later changes to the stored list are
     * not seen by this fragment.
     */
    val timeSlots: List<String>? by lazy {
        LocalDataManager(context).getStringList(AudioKeys.PUNCH_CONTENT_IDS)
    }

    /**
     * Turns four analytics event codes into action types and uploads them. Any other code is
     * ignored. onItemClick also calls it directly to report a praise.
     */
    private val eventHandler by lazy {
        EventListener { eventCode, eventId ->
            when (eventCode) {
                "20002" -> uploadRate(ACTION_VISIT, eventId)
                "A0022" -> uploadRate(ACTION_SHARE, eventId)
                "A0023" -> uploadRate(ACTION_COMMENT, eventId)
                "A0021" -> uploadRate(ACTION_PRAISE, eventId)
            }
        }
    }

    /**
     * Built on the first blocked click, so the fragment must be attached for activity, context and
     * dip to resolve.
     */
    private val tipDialog by lazy {
        CommonDialog.CommonDialogBuilder(activity)
            .setTitleTextSize(18f)
            .setTextSize(14f)
            .setTitleColor(ContextCompat.getColor(context, R.color.black))
            .setContentColor(ContextCompat.getColor(context, R.color.black_60))
            .setPadding(
                dip(25),
                0,
                dip(25),
                dip(18)
            )
            .setButtonColor(AppThemeInstance.getInstance().primaryColorValue)
            .setTitle("当前时间无法打卡")
            .setMessage(getString(R.string.punch_the_clock_tip, startTime, endTime))
            .setCancelable(true)
            .setPositiveText(getString(R.string.confirm))
            .build()
    }

    /**
     * Set by the host. It is only called after a refresh response, never after load-more.
     */
    var listener: CompletionListener? = null

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .marginResId(R.dimen.dimen12, R.dimen.dimen12)
            .showLastDivider()
            .build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<PunchTheClockBean, BaseViewHolder> {
        return PunchTheClockAdapter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Registration is limited to the pending list, and onDestroy removes it under the same
        // condition.
        if (STATE_PENDING == state) {
            Analytics.getInstance().addListener(eventHandler)
        }
        loadList()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // loadList sends this value for both the first page and each load-more request.
        pageSize = 30
        emptyLoad.showLoading()
        if (STATE_COMPLETED == state) {
            // 添加事件订阅
            lifecycleScope.launch {
                BroadcastEventBus.events.collect { event ->
                    when (event) {
                        is RefreshEvent -> {
                            onRefresh(refreshLayout)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (STATE_PENDING == state) {
            Analytics.getInstance().removeListener(eventHandler)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // Times become numbers in the form hours.minutes: 09:15 becomes 9.15. Because minutes are
        // always two digits the order holds, since 08:05 (8.05) is less than 08:30 (8.3).
        val date =
            DateFormatter.format(System.currentTimeMillis(), "HH:mm").replace(":", ".").toFloat()
        if (STATE_PENDING == state) {
            val start = startTime.replace(":", ".").toFloat()
            // 待完成列表在该时间段内不可点击，弹出提示
            if (date <= endTime.replace(":", ".").toFloat() && start <= date) {
                tipDialog.show()
                return
            }
        }

        val information = adapter.getItem(position) as PunchTheClockBean
        // A praise is reported only for an unfinished item with no praise yet whose id is in the
        // stored list. Its success then sets praiseNum to 1 in uploadRate.
        if (0 == information.state) {
            if (0 == information.praiseNum) {
                if (timeSlots?.contains(information.contentId) == true) {
                    // 本地记录中包含该内容时上报点赞行为
                    eventHandler.onEvent("A0021", information.contentId)
                }
            }
        }
        // The item is marked read before the content opens by id, type and title.
        ExposureTracker.markRead(context, information.contentId)
        RouteNavigator.openNewsById(
            context,
            information.contentId,
            information.contentType,
            0,
            information.contentTitle
        )
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        loadList()
    }

    /**
     * Server errors and failed responses are ignored, so counters change only after a successful
     * upload.
     */
    private fun uploadRate(actionType: Int, contentId: String) {
        val param = UploadTaskRateParam().apply {
            this.actionType = actionType
            this.contentId = contentId
        }
        val api = HttpManager.getInstance().createService(UserApi::class.java)
        api.uploadTaskRate(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(baseResponse: BaseResponse) {
                    if (baseResponse.isSuccess) {
                        var target: PunchTheClockBean? = null
                        var targetPosition: Int = 0
                        (adapter as PunchTheClockAdapter).data.forEachIndexed { index, item ->
                            if (TextUtils.equals(item.contentId, contentId)) {
                                target = item
                                targetPosition = index
                            }
                        }
                        // If no loaded row has this id, nothing is updated.
                        target?.let {
                            when (actionType) {
                                ACTION_VISIT -> {
                                    // Visits are capped at 2; praise, comment and share are each
                                    // capped at 1. A repeated action past its cap changes nothing.
                                    if (it.visitNum < 2) {
                                        it.visitNum += 1
                                    }
                                }
                                ACTION_PRAISE -> {
                                    if (0 == it.praiseNum) {
                                        it.praiseNum += 1
                                    }
                                }
                                ACTION_COMMENT -> {
                                    if (0 == it.commentNum) {
                                        it.commentNum += 1
                                    }
                                }
                                ACTION_SHARE -> {
                                    if (0 == it.shareNum) {
                                        it.shareNum += 1
                                    }
                                }
                            }

                            // This is the completion rule. For example, counts of visit 1, comment
                            // 1, praise 1 and share 1 plus one successful visit give visit 2, so
                            // the row leaves the pending list.
                            if (2 == it.visitNum && 1 == it.commentNum && 1 == it.praiseNum && 1 == it.shareNum) {
                                adapter.remove(it)
                                // When the last pending row is removed, a refresh asks the server
                                // for whatever remains.
                                if (adapter.itemCount == 0) {
                                    onRefresh(refreshLayout)
                                }
                                lifecycleScope.launch {
                                    // Posting the event makes a completed list collecting the bus
                                    // reload and show the newly finished task.
                                    BroadcastEventBus.postEvent(RefreshEvent())
                                }
                            } else {
                                // Otherwise only this row is redrawn with its new counts.
                                adapter.notifyItemChanged(targetPosition)
                            }
                        }
                    }
                }

                override fun onError(t: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Uses the inherited pageNum, pageSize and isRefresh, so paging state is owned by
     * BaseRecyclerFragment.
     */
    private fun loadList() {
        val param = PunchTheClockTaskParam().apply {
            completeState = state
            pageNum = this@PunchTheClockListFragment.pageNum
            pageSize = this@PunchTheClockListFragment.pageSize
        }

        val api = HttpManager.getInstance().createService(UserApi::class.java)

        api.punchTheClockList(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycle.bindToLifecycle(context))
            .doFinally {
                // This runs after success or error: it hides the loading view and shows the empty
                // view when no rows remain.
                emptyLoad.hideLoading()
                if (adapter.itemCount == 0) {
                    emptyLoad.showEmpty()
                }
            }
            .subscribe(object : Observer<PunchTheClockListResponse> {
                override fun onSubscribe(cc: Disposable) {
                }

                override fun onNext(baseResponse: PunchTheClockListResponse) {
                    baseResponse.list?.let {
                        // On refresh, the total is reported and the rows are replaced; otherwise
                        // the page is appended.
                        if (isRefresh) {
                            listener?.let {
                                // The pending total goes to inComplete; any other state's total
                                // goes to completed.
                                if (STATE_PENDING == state) {
                                    it.inComplete(baseResponse.total)
                                } else {
                                    it.completed(baseResponse.total)
                                }
                            }
                            refreshLayout.finishRefresh()
                            adapter.setList(it)
                        } else {
                            this@PunchTheClockListFragment.refreshLayout.finishLoadMore()
                            (adapter as PunchTheClockAdapter).addData(it)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isRefresh) {
                        // Passing false marks the refresh or load-more as failed on the refresh
                        // layout.
                        refreshLayout.finishRefresh(false)
                    } else {
                        this@PunchTheClockListFragment.refreshLayout.finishLoadMore(false)
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * The bundle keys must match those read by the lazy state, startTime and endTime fields.
     */
    fun newInstance(
        state: Int,
        startTime: String,
        endTime: String
    ): PunchTheClockListFragment {
        val bundle = Bundle()
        bundle.putInt("state", state)
        bundle.putString("START_TIME", startTime)
        bundle.putString("END_TIME", endTime)
        val fragment = PunchTheClockListFragment()
        fragment.arguments = bundle
        return fragment
    }

    /**
     * The STATE values are sent as completeState. The ACTION values are sent as actionType and
     * choose which counter uploadRate updates.
     */
    companion object {
        const val STATE_PENDING = 0
        const val STATE_COMPLETED = 1
        const val ACTION_VISIT = 1
        const val ACTION_PRAISE = 2
        const val ACTION_COMMENT = 3
        const val ACTION_SHARE = 4
    }

    /**
     * The host receives the pending total through inComplete and the completed total through
     * completed, once per refresh response.
     */
    interface CompletionListener {
        fun inComplete(count: Int)
        fun completed(count: Int)
    }
}
