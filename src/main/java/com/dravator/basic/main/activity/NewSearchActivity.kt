/*
 * Hosts a search screen with an input field, a clear/cancel/search button pair, voice input, a
 * flow list of locally stored past queries and a hot-search panel of three sections: keywords,
 * services and recommended users. Route extras are injected at the start of initView2, and
 * toolType then keys the stored history. Typed, keyboard, history and voice searches go through
 * doSearch, which trims the query, shows a MergeSearchFragment in fl_body_search, moves the query
 * to the front of the history and reports it. Hot-keyword taps go through searchAndReport, which
 * opens a separate route instead. Three loaded flags and list fields are shared between the load
 * callbacks and renderHotSearch, which draws the panel once all three loads have reported.
 */
package com.dravator.basic.main.activity

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HotSearchRecordAdapter
import app.analytics.Analytics
import api.HotKeywordApi
import api.SearchKeywordApi
import app.bridge.WebNavigator
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.CollectionUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quick.qt.analytics.QtTrackAgent
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.params.main.SearchKeywordSaveParams
import com.dravator.basic.dao.model.response.search.RecommendUserItem
import com.dravator.basic.dao.model.response.search.SearchServiceItem
import com.dravator.basic.main.R
import app.speech.dialog.SpeechDialog
import recognition.RecognitionCallback
import recognizer.RecognizerBuilder
import recognizer.RecognizerClient
import voice.RecognizerSource
import io.reactivex.Observer
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.util.BusinessApi
import app.util.PageInfoTracker
import app.util.RouteNavigator
import app.util.SpeechConfigLoader
import io.reactivex.disposables.Disposable
import com.alibaba.android.arouter.launcher.ARouter
import app.channel.RxLifecycle
import io.reactivex.schedulers.Schedulers
import model.SearchItem
import app.network.HttpManager
import search.MergeSearchFragment
import app.tracking.TrackEvents
import app.util2.AppUtils
import app.util2.CountFormatter
import app.util2.DensityUtils
import app.util2.EventTracker
import app.util2.ImageLoader
import app.util2.NetworkUtils
import app.util2.SpUtils
import app.util2.StatusBarManager
import app.util2.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/main/NewSearchActivity")
class NewSearchActivity : BaseActivity<Nothing>() {

    /**
     * Forms part of the preferences key under which history is stored, so each toolType value
     * keeps its own history list.
     */
    @Autowired(name = "toolType")
    var toolType: String? = null

    /**
     * Passed unchanged to MergeSearchFragment.newVirtualInstance each time a result fragment is
     * built.
     */
    @Autowired(name = "channelId")
    var channelId: String? = null

    @BindView(R.id.fl_body_search)
    @JvmField
    var flBodySearch: FrameLayout? = null

    @BindView(R.id.rl_search_history)
    @JvmField
    var rlSearchHistory: RelativeLayout? = null

    @BindView(R.id.rv_search_records)
    @JvmField
    var rvSearchRecords: RecyclerView? = null

    @BindView(R.id.rv_hot_search)
    @JvmField
    var rvHotSearch: RecyclerView? = null

    @BindView(R.id.empty_view)
    @JvmField
    var emptyView: EmptyLayout? = null

    @Autowired(name = "type")
    var searchType = 0

    @Autowired(name = "is_home_news")
    var isHomeNews = false

    @BindView(R.id.tv_search)
    @JvmField
    var tvSearch: TextView? = null

    @BindView(R.id.iv_speech)
    @JvmField
    var ivSpeech: ImageView? = null

    @BindView(R.id.iv_clear)
    @JvmField
    var ivClear: ImageView? = null

    @BindView(R.id.searchkey)
    @JvmField
    var etSearchkey: EditText? = null

    /**
     * Holds the LoadingDialogFactory last handed to the speech dialog; it is created together with
     * the dialog in showSpeechDialog.
     */
    private var loadingDialogFactory: RecognizerSource? = null

    /**
     * Current query. doSearch and searchAndReport overwrite it with the trimmed field text, while
     * history, service and user taps set it directly before saving and reporting.
     */
    @Autowired(name = "search_key")
    var searchKey: String? = null

    private var searchResultFragment: MergeSearchFragment? = null
    /**
     * Built on the first voice tap and reused afterwards; stopped in onStop and released in
     * onDestroy.
     */
    private var loadingDialog: SpeechDialog? = null
    /**
     * In-memory copy of the stored history, newest first, at most LIMIT_MAX entries; replaced by a
     * fresh read on every loadHistory.
     */
    private var historyKeywords: MutableList<String> = ArrayList()
    private var searchRecordAdapter: HotSearchRecordAdapter? = null

    /**
     * Latest results of the three panel loads; each stays null until its callback has run.
     */
    private var hotKeywords: MutableList<String>? = null
    private var serviceItems: MutableList<SearchServiceItem>? = null
    private var recommendUsers: MutableList<RecommendUserItem>? = null

    /**
     * Each flag turns true once its load has reported and is never reset, so after the first full
     * render every later reload redraws the panel at once.
     */
    private var keywordsLoaded = false
    private var serviceLoaded = false
    private var userLoaded = false

    /**
     * Source label passed to the result fragment; set just before each search from keyboard,
     * button, voice or history.
     */
    private var searchChannel = ""

    /**
     * The recognizer the speech dialog starts: final results with punctuation, voice detection
     * waiting 3000 ms for speech and ending on 600 ms of silence.
     */
    private inner class LoadingDialogFactory : RecognizerSource {
        /**
         * Builds a new client on each call; its callback passes the recognition config to
         * SpeechConfigLoader.loadSpeechConfig.
         */
        override fun createRecognizer(activity: Activity): RecognizerClient {
            return RecognizerBuilder.newBuilder(activity)
                .callback(
                    RecognitionCallback(activity) { loadingConfig ->
                        SpeechConfigLoader.loadSpeechConfig(loadingConfig)
                    })
                .punctuation(true).partialResults(false).vad(true).debug(false)
                .vadBeginTimeout(3000).vadEndTimeout(600).builder()
        }
    }

    /**
     * Builds the dialog without showing it. Recognized text is written into the field and searched
     * through fillAndSearch, and in immersive mode the activity's status-bar treatment is also
     * applied to the dialog window.
     */
    private fun showSpeechDialog() {
        loadingDialog = SpeechDialog(this).also { dialog ->
            dialog.setOnResultListener { text -> fillAndSearch(text) }
            loadingDialogFactory = LoadingDialogFactory()
            dialog.setRecognizerProvider(loadingDialogFactory)
            if (StatusBarManager.getInstance().isImmersive && shouldApplyStatusBar()) {
                applyStatusBarToWindow(dialog.window)
            }
        }
    }

    /**
     * Relies on showSpeechDialog having run; the voice button handler ensures that before posting
     * this call.
     */
    private fun showLoading() = loadingDialog!!.show()

    override fun getContentView() = R.layout.activity_search_new

    /**
     * Injection comes first because loadHistory, reached through initRecordAdapter, builds its key
     * from toolType.
     */
    public override fun initView2() {
        ARouter.getInstance().inject(this)
        emptyView?.setErrorType(EmptyLayout.NETWORK_LOADING)
        // Starts with the empty-state label; onViewClicked compares the button text against this
        // exact string to choose between cancel and search.
        tvSearch!!.text = "\u53D6\u6D88"
        etSearchkey?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Keeps the button in step with the field: the empty-state label and a hidden clear
            // icon when empty, the search label and a visible clear icon otherwise.
            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(editable)) {
                    ivClear!!.visibility = View.GONE
                    tvSearch!!.text = "\u53D6\u6D88"
                } else {
                    tvSearch!!.text = "\u641C\u7D22"
                    ivClear!!.visibility = View.VISIBLE
                }
            }
        })
        etSearchkey?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // On an empty field, a hint that differs from the default prompt resource becomes
                // the query. It is trimmed of spaces and control characters and written into the
                // field so that doSearch reads it from there.
                if (TextUtils.isEmpty(etSearchkey!!.text) &&
                    !TextUtils.equals(
                        getString(R.string.main_write_search_key),
                        etSearchkey!!.hint.toString().trim { it <= ' ' })
                ) {
                    searchKey = etSearchkey!!.hint.toString().trim { it <= ' ' }
                    etSearchkey!!.setText(searchKey)
                }
                searchChannel = "\u81EA\u5B9A\u4E49\u8F93\u5165"
                doSearch()
                // Returns false for the search action, leaving the event unconsumed, and true for
                // every other action.
                return@OnEditorActionListener false
            }
            true
        })
        etSearchkey!!.isFocusable = true
        etSearchkey!!.isFocusableInTouchMode = true
        etSearchkey!!.requestFocus()
        // Regaining focus returns to the history view: the results container is emptied and hidden
        // and history is re-read. Losing focus only hides the clear icon.
        etSearchkey!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (!TextUtils.isEmpty(etSearchkey!!.text.toString())) {
                    ivClear!!.visibility = View.VISIBLE
                } else {
                    ivClear!!.visibility = View.GONE
                }
                flBodySearch!!.removeAllViews()
                flBodySearch!!.visibility = View.GONE
                loadHistory()
            } else {
                ivClear!!.visibility = View.GONE
            }
        }
        // Focus is requested above, but the keyboard is hidden after a 200 ms delay.
        etSearchkey!!.postDelayed({ DensityUtils.hideKeyboard(this, etSearchkey) }, 200)
        initRecordAdapter()
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // Starts the three panel loads together; the panel renders only after all three have
        // reported.
        loadAllData()
    }

    override fun onDestroy() {
        val loadingDialog = loadingDialog
        loadingDialog?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        QtTrackAgent.onPageEnd("home_search_page")
    }

    override fun onResume() {
        super.onResume()
        // onPageStart here and onPageEnd in onPause use the same page name, so each visible period
        // is reported as one page view.
        QtTrackAgent.onPageStart("home_search_page")
        val properties = HashMap<String, Any>()
        properties["referer_page_name"] = "\u641C\u7D22\u9875"
        QtTrackAgent.setPageProperty(this, "home_search_page", properties)
    }

    override fun onStop() {
        super.onStop()
        val loadingDialog = loadingDialog
        loadingDialog?.stop()
    }

    private fun initRecordAdapter() {
        searchRecordAdapter = HotSearchRecordAdapter()
        rvSearchRecords!!.adapter = searchRecordAdapter
        rvSearchRecords!!.layoutManager = FlowLayoutManager()
        // Tapping a past query fills the field and searches it with the history channel label.
        searchRecordAdapter!!.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            searchKey = adapter.getItem(position) as String?
            etSearchkey!!.setText(searchKey)
            searchChannel = "\u5386\u53F2\u8BB0\u5F55"
            doSearch()
        })
        loadHistory()
    }

    /**
     * Reads the list stored under "HISTOTY_" plus toolType; a null toolType gives the key
     * "HISTOTY_null". An empty list only hides the history block and leaves the adapter as it was,
     * and a non-empty list does not make the block visible, which saveToHistory does.
     */
    private fun loadHistory() {
        historyKeywords = SpUtils.getList(context, "HISTOTY_$toolType")
        if (historyKeywords.isEmpty()) {
            rlSearchHistory!!.visibility = View.GONE
        } else {
            emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
            searchRecordAdapter!!.setList(historyKeywords)
        }
    }

    private fun loadAllData() {
        loadUsers()
        loadServices()
        loadHotKeywords()
    }

    private fun loadUsers() {
        BusinessApi.instance.fetchRecommendUsers { onUserListLoaded(it) }
    }

    private fun loadServices() {
        BusinessApi.instance.fetchServiceList { onServiceListLoaded(it) }
    }

    /**
     * The request runs on the io scheduler and its results arrive on the main thread, composed
     * with RxLifecycle.bind(this).
     */
    private fun loadHotKeywords() {
        HttpManager.getInstance().createService(HotKeywordApi::class.java).getHotWords()
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycle.bind(this))
            .subscribe(object : Observer<List<String>> {
                override fun onNext(strings: List<String>) {
                    keywordsLoaded = true
                    hotKeywords = strings as MutableList<String>?
                    if (userLoaded && serviceLoaded && keywordsLoaded) {
                        renderHotSearch()
                    }
                }

                // On error the keyword section is left as it is and the panel is drawn from the
                // other sources.
                override fun onError(e: Throwable) {
                    keywordsLoaded = true
                    if (userLoaded && serviceLoaded) {
                        renderHotSearch()
                    }
                }
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Any of the three callbacks may arrive last, so each checks the other two flags. A null list
     * still counts as loaded and yields an empty service section.
     */
    private fun onServiceListLoaded(list: List<SearchServiceItem>?) {
        serviceLoaded = true
        serviceItems = list as MutableList<SearchServiceItem>?
        if (userLoaded && keywordsLoaded) renderHotSearch()
    }

    private fun onUserListLoaded(list: List<RecommendUserItem>?) {
        userLoaded = true
        recommendUsers = list as MutableList<RecommendUserItem>?
        if (serviceLoaded && keywordsLoaded) renderHotSearch()
    }

    /**
     * Always adds exactly three groups in fixed order (keywords, services, users), using an empty
     * list when a source is null or empty, because HotSectionAdapter picks each section's layout
     * by position 0, 1 or 2. A fresh section adapter replaces the old one on every call.
     */
    private fun renderHotSearch() {
        val items: MutableList<List<SearchItem>> = ArrayList()

        if (CollectionUtils.isNotEmpty(hotKeywords)) {
            val newsList: MutableList<SearchItem> = ArrayList()
            for ((index, kw) in hotKeywords!!.withIndex()) {
                // Keeps the first six keywords, e.g. ten returned keywords give six rows.
                if (index >= 6) break
                val item = SearchItem()
                item.title = kw
                newsList.add(item)
            }
            items.add(newsList)
        } else {
            items.add(ArrayList<SearchItem>())
        }

        if (CollectionUtils.isNotEmpty(serviceItems)) {
            val serviceList: MutableList<SearchItem> = ArrayList()
            for ((index, si) in serviceItems!!.withIndex()) {
                // Services and users are each cut to their first four entries.
                if (index >= 4) break
                val item = SearchItem()
                item.title = si.name
                item.icon = si.icon
                item.clickText = si.clicks.toString() + "\u4EBA\u6700\u8FD1\u4F7F\u7528"
                item.url = si.url
                serviceList.add(item)
            }
            items.add(serviceList)
        } else {
            items.add(ArrayList<SearchItem>())
        }

        if (CollectionUtils.isNotEmpty(recommendUsers)) {
            val userList: MutableList<SearchItem> = ArrayList()
            for ((index, ru) in recommendUsers!!.withIndex()) {
                if (index >= 4) break
                val item = SearchItem()
                item.title = ru.nickName
                item.icon = ru.avatar
                item.fansCount = ru.fansNum
                item.uid = ru.m2oId
                item.followStatus = ru.isEachOther
                userList.add(item)
            }
            items.add(userList)
        } else {
            items.add(ArrayList<SearchItem>())
        }

        val sectionAdapter = HotSectionAdapter()
        rvHotSearch!!.adapter = sectionAdapter
        sectionAdapter.setList(items)
    }

    inner class HotSectionAdapter :
        BaseQuickAdapter<List<SearchItem>, BaseViewHolderKt>(R.layout.item_hot_search_recycle) {

        /**
         * The section's position selects its background, inner adapter and label, and each bind
         * creates a new inner adapter.
         */
        override fun convert(holder: BaseViewHolderKt, items: List<SearchItem>) {
            val recyclerView = holder.getView<RecyclerView>(R.id.recycler)
            when (holder.getItemPosition()) {
                0 -> {
                    holder.setBackgroundResource(R.id.root_view, R.drawable.ic_hot_search_bg)
                    val newsAdapter = HotNewsAdapter()
                    recyclerView.adapter = newsAdapter
                    holder.setText(R.id.tv_label, "\u70ED\u70B9\u8D44\u8BAF")
                    newsAdapter.setList(items)
                }

                1 -> {
                    holder.setBackgroundResource(R.id.root_view, R.drawable.ic_hot_serach_service_bg)
                    val serviceAdapter = ServiceAdapter()
                    recyclerView.adapter = serviceAdapter
                    serviceAdapter.setList(items)
                    holder.setText(R.id.tv_label, "\u9AD8\u9891\u670D\u52A1")
                }

                2 -> {
                    holder.setBackgroundResource(R.id.root_view, R.drawable.ic_hot_serach_user_bg)
                    // userType 3 makes unfollowed rows show the follow label instead of the
                    // unfollowed status label.
                    val userAdapter = RecommendUserAdapter(3, 0)
                    recyclerView.adapter = userAdapter
                    userAdapter.setList(items)
                    holder.setText(R.id.tv_label, "\u63A8\u8350\u7528\u6237")
                    userAdapter.setOnItemChildClickListener { adapter, view, position ->
                        if (view.id == R.id.tv_follow) {
                            val searchItem = adapter.data[position] as SearchItem
                            // Toggles locally and sends followUser without waiting for its result.
                            // Status 0 becomes 1 and fans rise by one; status 1 or 2 becomes 0 and
                            // fans drop by one. E.g. a mutual user (2) with 10 fans becomes 0 with
                            // 9 fans, and followUser is sent 0.
                            val followed = searchItem.followStatus == 0
                            searchItem.followed = followed
                            searchItem.followStatus = if (followed) 1 else 0
                            searchItem.fansCount =
                                if (followed) searchItem.fansCount + 1 else searchItem.fansCount - 1
                            BusinessApi.instance.followUser(searchItem.uid.toString(), if (followed) 1 else 0)
                            userAdapter.notifyItemChanged(position)
                        }
                    }
                    // Tapping a user reports the nickname as a search and opens that user's page,
                    // with uid passed as m2oId. The stored history is not changed.
                    userAdapter.setOnItemClickListener { adapter, view, position ->
                        val searchItem = adapter.data[position] as SearchItem
                        searchKey = searchItem.title
                        saveSearchRecord()
                        TrackEvents.trackHsUserClick(
                            context,
                            searchItem.uid.toString(),
                            searchItem.title
                        )
                        ARouter.getInstance()
                            .build("/me/PersonHomeActivity")
                            .withInt("m2oId", searchItem.uid)
                            .navigation()
                    }
                }
            }
            // The news section reloads keywords, the service section reloads services and the
            // user section reloads users.
            holder.getView<View>(R.id.tv_refresh).setOnClickListener {
                if (holder.getItemPosition() == 0) {
                    loadHotKeywords()
                } else if (holder.getItemPosition() == 1) {
                    loadServices()
                } else {
                    loadUsers()
                }
            }
        }
    }

    inner class RecommendUserAdapter(
        private val userType: Int,
        followFlag: Int
    ) : BaseQuickAdapter<SearchItem, BaseViewHolder>(R.layout.item_search_user_recommend) {

        private val showFollowButton = followFlag == 1

        init {
            addChildClickViewIds(R.id.tv_follow)
        }

        override fun convert(holder: BaseViewHolder, item: SearchItem) {
            val avatarView = holder.getView<ImageView>(R.id.iv_avatar)
            ImageLoader.load(ImageLoader.MODE_CIRCLE, context, avatarView, item.icon)
            holder.setText(R.id.tv_nick, item.title)
                .setText(R.id.tv_fans, item.fansCount.toString() + " \u7C89\u4E1D")

            val followView = holder.getView<TextView>(R.id.tv_follow)
            // followStatus 0, 1 and any other value map to three labels. Only 1 and 2 mark the
            // view selected, so a value such as 3 shows the third label unselected.
            val statusText: String = when (item.followStatus) {
                0 -> "\u672A\u5173\u6CE8"
                1 -> "\u5DF2\u5173\u6CE8"
                else -> "\u4E92\u5173"
            }
            var displayText = statusText
            if (item.followStatus == 0 && userType == 3) {
                displayText = "\u5173\u6CE8"
            }
            followView.text = displayText
            followView.isSelected = item.followStatus == 1 || item.followStatus == 2
        }
    }

    inner class ServiceAdapter :
        BaseQuickAdapter<SearchItem, BaseViewHolderKt>(R.layout.item_hot_serach_service) {

        override fun convert(holder: BaseViewHolderKt, item: SearchItem) {
            val imageView = holder.getView<ImageView>(R.id.iv_img)
            Glide.with(context).load(item.icon).into(imageView)
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_click, item.clickText)
            // Opens the service URL through WebNavigator, then records the title as a query: it is
            // added to stored history, reported and the history chips are redrawn, without showing
            // search results.
            holder.getRootView().setOnClickListener {
                WebNavigator.navigate(AppUtils.getAppContext(), "", item.url, "", null)
                searchKey = item.title
                saveToHistory()
                saveSearchRecord()
                loadHistory()
                TrackEvents.trackHsServiceClick(context, item.title)
            }
        }
    }

    inner class HotNewsAdapter :
        BaseQuickAdapter<SearchItem, BaseViewHolderKt>(R.layout.item_hot_serach) {

        override fun convert(holder: BaseViewHolderKt, item: SearchItem) {
            val imageView = holder.getView<ImageView>(R.id.iv_img)
            val rlView = holder.getView<View>(R.id.rl_view)
            // Both views are reset first because rows are recycled. The first three positions show
            // rank images, and later ones show rl_view instead.
            imageView.visibility = View.GONE
            rlView.visibility = View.GONE

            when (holder.getItemPosition()) {
                0 -> {
                    imageView.setImageResource(R.drawable.ic_hot_search1)
                    imageView.visibility = View.VISIBLE
                }
                1 -> {
                    imageView.setImageResource(R.drawable.ic_hot_search2)
                    imageView.visibility = View.VISIBLE
                }
                2 -> {
                    imageView.setImageResource(R.drawable.ic_hot_search3)
                    imageView.visibility = View.VISIBLE
                }
                else -> {
                    rlView.visibility = View.VISIBLE
                }
            }
            holder.setText(R.id.tv_title, item.title)

            // Fills the field and hands off to searchAndReport, which opens the hot-search route
            // rather than the in-page result fragment.
            holder.getRootView().setOnClickListener {
                searchKey = item.title
                etSearchkey!!.setText(searchKey)
                searchAndReport()
                TrackEvents.trackHsNewsClick(context, "", item.title)
            }
        }
    }

    /**
     * Puts the cursor after the recognized text, hides the keyboard 200 ms later and searches with
     * the same channel label as typed input. Does nothing when the field is not bound.
     */
    private fun fillAndSearch(text: String) {
        if (etSearchkey != null) {
            etSearchkey!!.setText(text)
            etSearchkey!!.setSelection(text.length)
            etSearchkey!!.postDelayed({ hideKeyboard() }, 200)
            searchChannel = "\u81EA\u5B9A\u4E49\u8F93\u5165"
            doSearch()
        }
    }

    private fun hideKeyboard() {
        DensityUtils.hideKeyboard(this, etSearchkey)
    }

    /**
     * performSearch reads the searchKey set here, and loadHistory must follow saveToHistory so
     * that the chips show the new entry first.
     */
    fun doSearch() {
        // Disabled for the duration of the search. It is re-enabled on an empty query or at the
        // end of performSearch after a fragment is shown.
        tvSearch!!.isEnabled = false
        searchKey = CountFormatter.getTrimmedText(etSearchkey)
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.show("\u641C\u7D22\u5185\u5BB9\u4E0D\u80FD\u4E3A\u7A7A")
            tvSearch!!.isEnabled = true
            return
        }
        performSearch()
        saveToHistory()
        // Dropping focus runs the listener's lose branch; a later refocus would empty and hide the
        // results.
        etSearchkey!!.clearFocus()
        ivClear!!.visibility = View.GONE
        saveSearchRecord()
        loadHistory()
    }

    /**
     * Sends the query to three trackers and then to the keyword-saving endpoint; the server
     * response and any error are ignored.
     */
    private fun saveSearchRecord() {
        PageInfoTracker.trackSearch(searchKey)
        Analytics.getInstance().trackSearchTap(searchKey)
        EventTracker.recordShare(searchKey)
        val params: BaseParam =
            SearchKeywordSaveParams(searchKey)
        HttpManager.getInstance().createService(SearchKeywordApi::class.java)
            .saveKeyword(params.mapNotNull)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycle.bind(this))
            .subscribe(object : Observer<CommonResponse> {
                override fun onNext(commonResponse: CommonResponse) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Moves the query to the front without duplicates, keeps at most LIMIT_MAX entries and writes
     * the list back under the key loadHistory reads. E.g. a full list a..j plus a new k drops j
     * and stores k, a..i, while re-searching c in that list only moves c to the front.
     */
    private fun saveToHistory() {
        val key = searchKey
        if (!TextUtils.isEmpty(key)) {
            if (historyKeywords.isEmpty()) {
                rlSearchHistory!!.visibility = View.VISIBLE
            }
            if (historyKeywords.contains(key)) {
                historyKeywords.remove(key)
                historyKeywords.remove(key)
            }
            // Only a list of exactly LIMIT_MAX entries reaches removeAt; dropping index 9, the
            // oldest entry, makes room for the new front entry.
            if (historyKeywords.size == LIMIT_MAX) {
                historyKeywords.removeAt(9)
            }
            historyKeywords.add(0, key!!)
            SpUtils.putList(context, "HISTOTY_$toolType", historyKeywords)
        }
    }

    /**
     * Uses the same trimming and empty check as doSearch, but opens the hot-search route with the
     * query and type 0 instead of the result fragment, and re-enables the button itself.
     */
    private fun searchAndReport() {
        tvSearch!!.isEnabled = false
        searchKey = CountFormatter.getTrimmedText(etSearchkey)
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.show("\u641C\u7D22\u5185\u5BB9\u4E0D\u80FD\u4E3A\u7A7A")
            tvSearch!!.isEnabled = true
            return
        }
        saveToHistory()
        etSearchkey!!.clearFocus()
        ivClear!!.visibility = View.GONE
        saveSearchRecord()
        RouteNavigator.openHotSearch(searchKey!!, 0)
        tvSearch!!.isEnabled = true
        loadHistory()
    }

    /**
     * Offline, the empty view shows NETWORK_ERROR and the fragment is not shown. The search button
     * is enabled again in every case.
     */
    private fun performSearch() {
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.show("\u641C\u7D22\u5185\u5BB9\u4E0D\u80FD\u4E3A\u7A7A")
        } else if (NetworkUtils.isConnected(this)) {
            setLoading(false)
            emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
            flBodySearch!!.visibility = View.VISIBLE
            tvSearch!!.text = "\u53D6\u6D88"
            // A new fragment is built for each search from channelId, the query and the current
            // channel label.
            searchResultFragment =
                MergeSearchFragment.newVirtualInstance(channelId, searchKey, searchChannel)
            showFragment(R.id.fl_body_search, searchResultFragment)
        } else {
            emptyView!!.setErrorType(EmptyLayout.NETWORK_ERROR)
        }
        tvSearch!!.isEnabled = true
    }

    @OnClick(
        R.id.iv_clear, R.id.tv_search, R.id.iv_history_clear, R.id.searchkey, R.id.iv_speech,
        R.id.tv_news_type, R.id.tv_service_type, R.id.tv_service_user
    )
    /**
     * The search button decides by its current text. With the empty-state label it hides visible
     * results and clears their list, or finishes the screen when no results are showing. With the
     * search label it runs a search.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_search -> if (tvSearch!!.text.toString() == "\u53D6\u6D88") {
                if (flBodySearch!!.visibility == View.VISIBLE) {
                    flBodySearch!!.visibility = View.GONE
                    searchResultFragment!!.clearList()
                } else {
                    finish()
                }
            } else if (tvSearch!!.text.toString() == "\u641C\u7D22") {
                searchChannel = "\u81EA\u5B9A\u4E49\u8F93\u5165"
                doSearch()
            }

            // Returns to the history view; the text watcher also hides the clear icon for the now
            // empty field.
            R.id.iv_clear -> {
                etSearchkey!!.setText("")
                flBodySearch!!.removeAllViews()
                flBodySearch!!.visibility = View.GONE
                tvSearch!!.text = "\u53D6\u6D88"
                loadHistory()
            }

            // Clears the in-memory list, the adapter and the stored list, so the next loadHistory
            // finds nothing.
            R.id.iv_history_clear -> {
                historyKeywords.clear()
                searchRecordAdapter!!.setList(null)
                SpUtils.putList(context, "HISTOTY_$toolType", historyKeywords)
                rlSearchHistory!!.visibility = View.GONE
            }

            // The dialog is built once and then shown 200 ms after every tap.
            R.id.iv_speech -> {
                if (loadingDialog == null) {
                    showSpeechDialog()
                }
                setLoading(false)
                ivSpeech!!.postDelayed({ showLoading() }, 200)
            }

            // These three branches open the hot-search route with an empty query and types 0, 1
            // and 2, each tracked under its own type label.
            R.id.tv_news_type -> {
                RouteNavigator.openHotSearch("", 0)
                TrackEvents.trackSearchTypeClick(context, "\u8D44\u8BAF")
            }

            R.id.tv_service_type -> {
                RouteNavigator.openHotSearch("", 1)
                TrackEvents.trackSearchTypeClick(context, "\u670D\u52A1")
            }

            R.id.tv_service_user -> {
                RouteNavigator.openHotSearch("", 2)
                TrackEvents.trackSearchTypeClick(context, "\u7528\u6237")
            }
        }
    }

    companion object {
        /**
         * Upper bound on stored history entries; saveToHistory drops the oldest entry when it is
         * reached.
         */
        const val LIMIT_MAX = 10
    }
}
