/*
 * A routable news list fragment that loads the current channel's news through the presenter and
 * shows it with news rows and card dividers.
 */
package news.fragment

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.util.RecyclerDecorations
import app.news.adapter.NewsAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/news/fragment/TwentyFourHoursFragment")
class TwentyFourHoursFragment : NewsFragment() {

    override fun getData() {
        // Copied to a local so the null check smart-casts; with no current channel nothing is
        // requested.
        val currentChannel = currentChannel
        if (currentChannel != null) {
            presenter.requestNewsData(true, false, false, currentChannel, pageNum)
        }
    }

    override fun onLazyLoadResume() {
        // Every lazy resume shows the loading state and reloads through a refresh.
        showLoading()
        onRefresh(refreshLayout)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return NewsAdapter()
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return RecyclerDecorations.createCardDecoration(context)
    }
}
