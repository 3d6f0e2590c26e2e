/*
 * Shows a news list whose top header holds three fixed entries, with a strip below the banner
 * filled from a separate channel feed. initWidget builds the fixed header once. getData asks the
 * presenter for the current channel's page, and each result arrives in handleNewsListResult. That
 * method calls requestChannelList, which fetches the feed, keeps only items with contentType 21,
 * and shows them as a 20004 header. Because of this call order, the strip is refreshed after every
 * list load, not only on the first one.
 */
package news.fragment

import android.os.Bundle
import android.view.View
import app.api.ApiService
import app.channel.LifecycleBinder
import app.channel.NewsResultParser
import app.network.HttpManager
import app.util2.ColorUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.news.R
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * 政务新闻列表，顶部为领导、机构、政策三个入口
 */
@Route(path = "/news/fragment/GAffairsNewsFragment")
class GAffairsNewsFragment: NewsFragment() {

    override fun requestChannelList() {
        // Only page 1 fetches the strip, so load-more results that call back in here leave the
        // existing strip untouched.
        if (pageNum > 1) {
            return
        }
        var request = HttpManager.getInstance().createService(ApiService::class.java)
        val url = String.format("https://portal.example/json/channel/%s/list.json", "policyservice");
        // 只保留 contentType 为 21 的条目
        val newsContentMapper = { responseBody: ResponseBody ->
            val newsContentResult = NewsResultParser.parse(responseBody)
            val list = newsContentResult.list
            if (list != null && !list.isEmpty()) {
                // Items are removed through the iterator so the parsed list is pruned in place
                // while it is walked. For example, contentTypes 21, 5, 21 leave two items.
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val bean = iterator.next()
                    if (bean.contentType != 21) {
                        iterator.remove()
                    }
                }
            }
            newsContentResult
        }
        // The fetch and the parse-and-filter map run on the io scheduler. Results are delivered on
        // the main thread, and the stream is composed with LifecycleBinder.bind(this).
        request.getByUrl(url)
            .subscribeOn(Schedulers.io())
            .map(newsContentMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LifecycleBinder.bind(this))
            .subscribe(object : Observer<NewsContentResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(newsContentResult: NewsContentResult) {
                    val list: List<NewsItemBean>? = newsContentResult.list
                    // A non-empty filtered list is shown as a 20004 header with the strip made
                    // visible. An empty or null list instead calls selectByType(20004) on the
                    // adapter. In both cases the empty state is re-evaluated afterwards.
                    if (list != null && list.isNotEmpty()) {
                        rvBelowBanner.visibility = View.VISIBLE
                        val data = ChannelHeaderData(20004, list)
                        belowBannerAdapter.upsertHeader(true, data)
                    } else {
                        belowBannerAdapter.selectByType(20004)
                    }
                    updateEmptyState()
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    override fun getData() {
        // If getCurrentChannel returns null, no request is made.
        getCurrentChannel()?.let {
            presenter.requestNewsData(true, false, false, it, pageNum)
        }
    }

    override fun handleNewsListResult(result: NewsContentResult) {
        // The strip request runs before the list is handled, and it returns at once on pages after
        // the first.
        requestChannelList()
        noMoreData(result.noMoreData())
        handleNewsList(result.list)
        updateEmptyState()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        initBannerView()
        // Each entry gets a name from a string resource, an alias and a thumb icon name. The three
        // entries are wrapped as one 20008 header and passed to topAdapter after onBannerRecycler
        // is made visible.
        val bannerChannels: MutableList<ChannelBean> = ArrayList()
        var bean = ChannelBean()
        bean.name = getString(R.string.lj_leader)
        bean.alias = "lj_leader"
        ColorUtils2.applyHeaderIcon(context, "icon_main_header_bottom")
        bean.thumb = "icon_lj_leader"
        bannerChannels.add(bean)
        bean = ChannelBean()
        bean.name = getString(R.string.lj_institution)
        bean.alias = "lj_institution"
        bean.thumb = "icon_lj_institution"
        bannerChannels.add(bean)
        bean = ChannelBean()
        bean.name = getString(R.string.lj_policy)
        bean.alias = "lj_policy"
        bean.thumb = "icon_lj_policy"
        bannerChannels.add(bean)
        val data = ChannelHeaderData(20008, bannerChannels)
        onBannerRecycler.visibility = View.VISIBLE
        topAdapter.selectHeader(data)
    }

    override fun onLazyLoadResume() {
        // The loading indicator is shown before the refresh so it covers the reload triggered on
        // refreshLayout.
        showLoading()
        onRefresh(refreshLayout)
    }
}
