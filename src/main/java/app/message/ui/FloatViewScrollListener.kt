/*
 * Posts a FloatViewEvent on the default EventBus each time a RecyclerView's scroll state changes:
 * true while dragging or settling, false once scrolling is idle.
 */
package app.message.ui

import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.dao.model.events.FloatViewEvent
import org.greenrobot.eventbus.EventBus

class FloatViewScrollListener: RecyclerView.OnScrollListener() {



    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Each state change posts one event.
        when (newState) {
            //空闲状态
            RecyclerView.SCROLL_STATE_IDLE -> EventBus.getDefault().post(FloatViewEvent(false))
            //滑动状态
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> EventBus.getDefault().post(
                FloatViewEvent(true))
        }
    }

}
