/*
 * Applies a praise-count response to the discovery list. For the i-th requested news id, it writes
 * the i-th result count into the row that indexList maps it to, then refreshes that row.
 */
package news.fragment

import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.model.response.recommend.DiscoveryItem

/**
 * 说明：接口请求后更新news点赞数
 */
class NewsPraiseUpdater(private val ids: MutableList<NewsItemBean>?, private val indexList: MutableList<Int>?, private val newsData: MutableList<DiscoveryItem>,private val fragment: TuijianFragment) : Function1<NewsPropertiesResult?, Unit> {


    override fun invoke(result: NewsPropertiesResult?) {
        for (i in ids!!.indices) {
            // indexList runs parallel to ids and must be at least as long as ids.
            val index = indexList!![i]
            // Skips saved indices that no longer fit the list.
            if (newsData.size > index) {
                // A null result, list or entry sets the count to 0.
                newsData[index].praiseCount = result?.list?.get(i)?.praiseCount ?: 0
                // The "update_praise" payload lets the bind tell a praise-only refresh apart from
                // a full rebind.
                fragment.adapter.notifyItemChanged(index, "update_praise")
            }
        }
    }

}
