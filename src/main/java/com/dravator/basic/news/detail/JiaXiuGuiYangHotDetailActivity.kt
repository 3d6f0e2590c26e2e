/*
 * Shows a paged list of news items for one channel, where the channel comes from a StyleCardBean
 * passed in through the route. The list sits in a recycler-view base activity above a themed
 * header image. initWidget injects the route extras and lays out the header. initData reads the
 * channel id and sends the first request through getData, which reuses one presenter and one
 * params object. The presenter answers with handleNewsListResponse or handleError: a refresh
 * replaces the list, a load-more appends to it, and hideLoading keeps load-more enabled only while
 * fewer items are shown than the server's total.
 */
package com.dravator.basic.news.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.channel.ThemeIconUtil
import app.util.StatusBarUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import component.ActivityComponent
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.logic.news.RequestNewsListLogic
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.presenter.news.NewsListPresenter
import com.dravator.basic.dao.wrapper.news.NewsListWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity
import app.router.RouterHelper
import loading.LoadingMode
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import app.news.adapter2.HotNewsRankAdapter
import app.util.RouteNavigator

@Route(path = "/news/JiaXiuGuiYangHotDetailActivity")
class JiaXiuGuiYangHotDetailActivity :
    HBaseRecyclerViewActivity<NewsItemBean, NewsListWrapper.Presenter>(), NewsListWrapper.View {

    @JvmField
    @BindView(R2.id.iv_top)
    var ivTop: ImageView? = null

    @JvmField
    @BindView(R2.id.iv_text)
    var ivText: ImageView? = null

    @JvmField
    @BindView(R2.id.iv_back)
    var ivBack: ImageView? = null

    @JvmField
    @BindView(R2.id.empty_view)
    var emptyView: EmptyLayout? = null

    /**
     * Created lazily in getData, or replaced through setPresenter; after that, one instance serves
     * every page request.
     */
    private var presenter: NewsListWrapper.Presenter? = null
    private var channelId: String? = null
    private var listParams: NewsContentListParams? = null
    /**
     * Server-reported item count from the last response; hideLoading compares it with the
     * adapter's item count to decide whether paging continues.
     */
    private var total = 0

    /**
     * Filled from the "styleCardBean" Parcelable extra by the injector. It must be present,
     * because initData reads it with !!, which throws on null.
     */
    @JvmField
    @Autowired
    var styleCardBean: StyleCardBean? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_jia_xiu_gui_yang_hot_detail
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return HorizontalDividerItemDecoration.Builder(this)
            .colorResId(R.color.theme_big_bg_color)
            .sizeResId(R.dimen.size_1)
            .showLastDivider()
            .build()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return HotNewsRankAdapter()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Copies the route extras into styleCardBean, which initData then reads.
        RouterHelper.getInstance().inject(this)
        StatusBarUtils.setStatusBarTransparent(this)
        ThemeIconUtil.setIconByName(ivTop!!, "icon_jia_xiu_gui_yang_hot_top_bg.png")
        ThemeIconUtil.setIconByName(ivText!!, "icon_jia_xiu_gui_yang_hot_top_text.png")
        // The status bar is made transparent and content draws beneath it, so the back button is
        // pushed down by the status bar height to stay clear of it.
        val layoutParams = ivBack!!.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        ivBack!!.layoutParams = layoutParams
        // The base class's loading UI and built-in empty layout are both turned off; this screen
        // reports its state through emptyView instead.
        setLoadingMode(LoadingMode.NONE)
        mEmptyLayout.errorType = EmptyLayout.HIDE_LAYOUT
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        channelId = styleCardBean!!.channelId
        // Shows the loading state until the first response or error replaces it.
        emptyView!!.errorType = EmptyLayout.NETWORK_LOADING
        getData()
    }

    private fun getData() {
        if (presenter == null) {
            presenter = NewsListPresenter(this, this)
        }
        // The params object is reused across requests, so channel, page and size are rewritten on
        // every call and always match the current pageNum.
        if (listParams == null) {
            listParams = NewsContentListParams()
        }
        listParams!!.channelId = channelId
        listParams!!.pageNum = pageNum
        listParams!!.pageSize = 10
        presenter!!.requestNewsList(listParams)
    }

    override fun hideLoading() {
        // Load-more stays on while fewer items are shown than the total. For example, with a total
        // of 23, twenty loaded items keep it enabled, and twenty-three turn it off.
        refreshLayout.setEnableLoadMore(adapter.getItemCount() < total)
        super.hideLoading()
    }

    /**
     * Lets the presenter register itself, replacing any instance that getData created.
     */
    public override fun setPresenter(presenter: NewsListWrapper.Presenter?) {
        this.presenter = presenter
    }

    override fun setupActivityComponent(appComponent: ActivityComponent) {}

    override fun handleNewsListResponse(contentList: NewsContentResult?) {
        // The loading state is cleared on every response, including a null result, which returns
        // without touching the list or calling hideLoading.
        emptyView!!.errorType = EmptyLayout.HIDE_LAYOUT
        if (contentList == null) {
            return
        }
        total = contentList.total
        val homeRecommendList: List<NewsItemBean>? = contentList.list
        // For a non-empty page, a refresh replaces the whole list and a load-more appends the
        // page.
        if (homeRecommendList != null && !homeRecommendList.isEmpty()) {
            if (isRefresh) {
                adapter.setList(homeRecommendList)
            } else {
                adapter.addData(homeRecommendList)
            }
        } else if (isRefresh) {
            adapter.setList(ArrayList())
            if (adapter.getItemCount() == 0) {
                emptyView!!.errorType = EmptyLayout.NO_CONTENT
            }
        }
        hideLoading()
    }

    override fun handleError(flag: Boolean, tag: String?, code: Int, message: String?) {
        // Only errors tagged with the news-list request change the list state; the toast is shown
        // for every error.
        if (RequestNewsListLogic::class.java.name.equals(tag, ignoreCase = true)) {
            hideLoading()
            if (adapter.getItemCount() == 0) {
                emptyView!!.errorType = EmptyLayout.NO_CONTENT
            }
        }
        ToastUtils.showLong(message)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // super runs before getData, so any page state the base class changes for this action is
        // what gets requested.
        super.onLoadMore(refreshLayout)
        getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        super.onRefresh(refreshLayout)
        getData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        // The adapter holds NewsItemBean items, so the clicked item is opened together with an
        // AudioBean carrying this channel's id.
        val newsItemBean = adapter!!.getItem(position) as NewsItemBean
        val audioBean = AudioBean(2)
        audioBean.channelId = channelId
        RouteNavigator.openNewsWithAudio(this, newsItemBean, audioBean)

    }

    /**
     * The binding uses the R2 id while the check in myClick compares against the runtime R id.
     */
    @OnClick(
        R2.id.iv_back
    )
    fun myClick(view: View) {
        val id = view.id
        if (id == R.id.iv_back) {
            finish()
        }
    }
}
