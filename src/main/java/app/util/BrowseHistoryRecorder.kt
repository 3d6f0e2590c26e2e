package app.util

import app.bridge.ApiService
import app.channel.DateFormatter
import app.network.HttpManager
import app.util2.Logger
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import manager.HistoryManager

/**
 * The reading history (the news the user opened, newest first, kept by HistoryManager) and the
 * counters of news items (reads, praises, comments ...) asked from the server for a list.
 */
object BrowseHistoryRecorder {

    private const val PROPERTIES_URL = "https://backend-api-2.newsportal.example/appServer/news/listProperties"

    /** The items opened lately, as the list or link that opened them had them (title, cover), by id. */
    private val opened = object : LinkedHashMap<String, NewsItemBean>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, NewsItemBean>?) = size > 20
    }

    /** An item is being opened (RouteNavigator): its detail page then records it by id and type only. */
    @JvmStatic
    fun opening(item: NewsItemBean) {
        val id = item.id ?: return
        synchronized(opened) { opened[id] = item }
    }

    /** Puts the item (as it was opened, with the time it was read) at the top of the reading history (once). */
    @JvmStatic
    fun record(item: NewsItemBean) {
        val read = synchronized(opened) { opened[item.id] } ?: item
        read.readTime = DateFormatter.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        val history = HistoryManager.getInstance()
        synchronized(history) {
            val list = history.historyList
            list.removeAll { it.id == read.id }
            list.add(0, read)
            history.save()
        }
    }

    @JvmStatic
    fun save(item: NewsItemBean) = record(item)

    /** The counters of the items, in their order; null when they could not be had. On the main thread. */
    @JvmStatic
    fun loadProperties(items: List<NewsItemBean>?, callback: (NewsPropertiesResult?) -> Unit) {
        val ids = items.orEmpty().mapNotNull { it.id }.joinToString(",")
        if (ids.isEmpty()) {
            callback(null)
            return
        }
        HttpManager.getInstance().createService(ApiService::class.java)
            .get(PROPERTIES_URL, mapOf("ids" to ids))
            .map { response ->
                val text = response.body()?.string() ?: ""
                val data = Gson().fromJson(text, com.google.gson.JsonObject::class.java)?.get("data")
                Gson().fromJson(data, NewsPropertiesResult::class.java) ?: NewsPropertiesResult()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { e ->
                Logger.e("news properties: $e")
                callback(null)
            })
    }

    @JvmStatic
    fun fetchNewsProperties(items: List<NewsItemBean>?, callback: (NewsPropertiesResult?) -> Unit) =
        loadProperties(items, callback)

    @JvmStatic
    fun requestProperties(items: List<NewsItemBean>?, callback: (NewsPropertiesResult?) -> Unit) =
        loadProperties(items, callback)

    /** Fills the items' praise counts from the server, then calls back (also when they could not be had). */
    @JvmStatic
    fun fetchPraiseCounts(items: List<NewsItemBean>, callback: () -> Unit) {
        loadProperties(items) { result ->
            val withIds = items.filter { it.id != null }
            result?.list?.forEachIndexed { index, properties ->
                withIds.getOrNull(index)?.praiseCount = properties.praiseCount
            }
            callback()
        }
    }
}
