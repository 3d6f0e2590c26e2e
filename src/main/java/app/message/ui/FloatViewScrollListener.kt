package app.message.ui

import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.dao.model.events.FloatViewEvent
import x60.c_2

class FloatViewScrollListener: RecyclerView.OnScrollListener() {



    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Posts true while dragging or settling and false once idle, so every scroll ends by
        // posting false.
        when (newState) {
            //空闲状态
            RecyclerView.SCROLL_STATE_IDLE -> c_2.f().q(FloatViewEvent(false))
            //滑动状态
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> c_2.f().q(
                FloatViewEvent(true))
        }
    }

}
