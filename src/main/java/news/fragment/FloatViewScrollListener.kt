package news.fragment

import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.dao.model.events.FloatViewEvent
import x60.c_2

class FloatViewScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Any motion, dragging or settling, posts FloatViewEvent(true); only returning to idle
        // posts false.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> c_2.f().q(FloatViewEvent(false))
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING ->                 //滚动中
                c_2.f().q(FloatViewEvent(true))
        }
    }
}
