/*
 * Keeps one shared news list and hands out copies in which every item is rebuilt by writing it to
 * a Parcel and reading it back.
 */
package app.util

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.dao.model.response.news.NewsItemBean

object NewsListHolder {

    private var cachedNews: List<NewsItemBean>? =null

    /**
     * Reads back with the class loader of the object's own class, and the Parcel is recycled in
     * finally even if reading throws.
     */
    fun <T : Parcelable> cloneParcelable(objectToClone: T): T? {
        var parcel: Parcel? = null
        try {
            parcel = Parcel.obtain()
            parcel.writeParcelable(objectToClone, 0)
            parcel.setDataPosition(0)
            return parcel.readParcelable(objectToClone::class.java.classLoader)
        } finally {
            parcel?.recycle()
        }
    }

    // 获取一份深拷贝
    fun getCopiedNews(): List<NewsItemBean> {
        val copied = ArrayList<NewsItemBean>()
        cachedNews?.forEach { item ->
            val clone = cloneParcelable(item)
            clone?.let {
                copied.add(it)
            }
        }
        return copied
    }

    fun setNews(newsList: List<NewsItemBean>) {
        cachedNews = newsList
    }
}
