/*
 * Moves horizontal RecyclerViews forward on their own: each view gets an Rx interval that
 * smooth-scrolls it to a next item every two seconds on the main thread. Subscriptions are kept
 * per view in jobMap. A user drag disposes the view's subscription, and the return to idle after
 * that drag starts a new one. Attaching and detaching the view also start and cancel it, and
 * detaching removes the view from both collections. Nothing starts unless the theme's carousel
 * setting equals 1.
 */
package app.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 自动滚动
 */
object RecyclerAutoScroller {

    /**
     * One listener instance serves every RecyclerView, and it tracks the dragging state of each
     * one separately.
     */
    private val scrollListener by lazy { ScrollListener() }
    /**
     * A value can be null when the list had too few items to scroll; the next startAutoScroll call
     * then tries again.
     */
    private val jobMap by lazy { HashMap<RecyclerView, Disposable?>() }
    private val attachListener by lazy {
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                startAutoScroll(v as RecyclerView)
            }

            override fun onViewDetachedFromWindow(v: View) {
                cancelAutoScroll(v as RecyclerView)
                jobMap.remove(v)
                scrollListener.scrolling.remove(v)
            }
        }
    }

    internal class SnapScroller(
        context: Context
    ) : LinearSmoothScroller(context) {
        /**
         * Aligns the target's start edge with the list's start edge, so each step lines up one
         * item at the left.
         */
        override fun getHorizontalSnapPreference() = SNAP_TO_START
    }

    private class ScrollListener : RecyclerView.OnScrollListener() {
        val scrolling = HashSet<RecyclerView>()
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Restarts only views this listener saw being dragged, so other idle events
                    // leave a view alone.
                    if (scrolling.remove(recyclerView)) {
                        startAutoScroll(recyclerView)
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    scrolling.add(recyclerView)
                    cancelAutoScroll(recyclerView)
                }
            }
        }
    }

    private fun attachScroll(recyclerView: RecyclerView) {
        // Removing first keeps repeated starts from registering the same listeners twice.
        detachScroll(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnAttachStateChangeListener(attachListener)
    }

    private fun detachScroll(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.removeOnAttachStateChangeListener(attachListener)
    }

    private fun computeNextPosition(recyclerView: RecyclerView, position: Int): Int {
        val count = recyclerView.adapter?.itemCount ?: 0
        // Lists of two items or fewer always target 0.
        if (count <= 2) return 0
        return if (recyclerView.layoutManager is LinearLayoutManager) {
            val nextPosition = (recyclerView.layoutManager as LinearLayoutManager)
                .findFirstCompletelyVisibleItemPosition() + 1
            // The last index is never targeted: with five items, first visible 2 leads to 3, but
            // first visible 3 would give 4, the last index, so the list jumps back to 0.
            if (nextPosition != count - 1) nextPosition else 0
        } else {
            // Without a LinearLayoutManager, the target comes from the tick count and cycles from
            // 0 to count-2.
            position % (count - 1)
        }
    }

    private fun createSubscription(recyclerView: RecyclerView): Disposable? {
        val count = recyclerView.adapter?.itemCount ?: 0
        if (count <= 2) return null
        val visibleRect = Rect()
        val scroller = SnapScroller(recyclerView.context)
        return io.reactivex.Observable.interval(
            2L,
            TimeUnit.SECONDS
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                if (recyclerView.isAttachedToWindow) {
                    // A left value of 0 means the view's left edge is not clipped; otherwise the
                    // tick does nothing.
                    recyclerView.getLocalVisibleRect(visibleRect)
                    if (visibleRect.left == 0) {
                        scroller.targetPosition = computeNextPosition(recyclerView, it.toInt())
                        recyclerView.layoutManager?.startSmoothScroll(scroller)
                    }
                }
            }
    }

    fun startAutoScroll(recyclerView: RecyclerView) {
        //横向轮播
        var currentTheme = AppThemeInstance.getInstance().getHomePageSpecialCarouselSetting2()
        if (currentTheme == 1){
            // A live subscription is kept, while a disposed or null one is replaced.
            if (jobMap.containsKey(recyclerView)) {
                val disposable = jobMap[recyclerView]
                //已有订阅且未释放时直接返回
                if (disposable?.isDisposed == false) return
            }
            jobMap[recyclerView] = createSubscription(recyclerView)
            attachScroll(recyclerView)
        }
    }

    private fun cancelAutoScroll(recyclerView: RecyclerView) {
        if (jobMap.containsKey(recyclerView)) {
            // The entry stays in the map after disposal, so a later startAutoScroll finds it
            // disposed and subscribes again.
            val disposable = jobMap[recyclerView]
            //如果有已有缓存
            disposable?.dispose()
        }
    }
}
