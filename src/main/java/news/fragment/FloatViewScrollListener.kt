/*
 * Turns RecyclerView scroll states into float-view events on the default EventBus. It posts true
 * while the list is being dragged or is settling, and false once it comes to rest.
 */
package news.fragment

import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.dao.model.events.FloatViewEvent
import org.greenrobot.eventbus.EventBus

class FloatViewScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            // Idle means the scroll has fully stopped.
            RecyclerView.SCROLL_STATE_IDLE -> EventBus.getDefault().post(FloatViewEvent(false))
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING ->                 //滚动中
                EventBus.getDefault().post(FloatViewEvent(true))
        }
    }
}
