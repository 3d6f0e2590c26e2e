/*
 * Search screen that shows saved search history under an input box and, on a search, swaps the
 * history for a result fragment chosen by tool type. Routing extras are injected in initView2, and
 * then the history list is built and loaded from SpUtils under a per-tool-type key. The keyboard
 * search action, a history tap, a speech result and the search button all lead to performSearch.
 * It checks the key and the network and then shows the fragment from getChannelSearchFragment in
 * fl_body_search. searchHistory is the in-memory list that saving, deleting and clearing edit and
 * then write back.
 */
package com.dravator.basic.main.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.util.PageInfoTracker
import app.util.SpeechConfigLoader

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.config.AppTheme.ToolType
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import com.dravator.basic.main.search.fragment.SearchMainFragment

import app.news.adapter.MultiTypeBaseAdapter
import app.news.list.SubscribeBaseFragment
import app.adapter.SearchHistoryAdapter

import app.util2.CountFormatter
import app.util2.DensityUtils
import app.util2.EventTracker
import app.util2.NetworkUtils
import app.util2.SpUtils
import app.util2.StatusBarManager
import app.util2.ToastUtils2

import app.router.RouterHelper

import app.speech.dialog.SpeechDialog

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

import recognition.RecognitionCallback
import recognizer.RecognizerBuilder
import recognizer.RecognizerClient
import voice.RecognizerSource

/**
 * Reached through the router at this path, and RouterHelper.inject fills the annotated fields
 * below from the launch extras.
 */
@Route(path = "/main/searchActivity")
class SearchActivity : BaseActivity<Nothing>() {


    /**
     * 工具类型
     */
    @Autowired(name = "toolType")
    var toolType: String? = null

    /**
     * Passed on to the news, community/bbs and paipai result fragments.
     */
    @Autowired(name = "channelId")
    var channelId: String? = null

    /**
     * Filled from the "type" extra and forwarded only to the rft and politic result fragments.
     */
    @Autowired(name = "type")
    var searchType: Int = 0

    /**
     * Filled from "is_home_news"; only SearchMainFragment receives it.
     */
    @Autowired(name = "is_home_news")
    var isHomeNews: Boolean = false

    /**
     * 搜索关键字
     */
    @Autowired(name = "search_key")
    var searchKey: String = ""

    @BindView(R2.id.et_searchkey)
    lateinit var etSearchkey: EditText

    @BindView(R2.id.iv_clear)
    lateinit var ivClear: ImageView

    @BindView(R2.id.rl_search_history)
    lateinit var rlSearchHistory: RelativeLayout

    @BindView(R2.id.iv_history_clear)
    lateinit var clearHistory: ImageView

    @BindView(R2.id.tv_search)
    lateinit var tvSearch: TextView

    @BindView(R2.id.emptyView)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.fl_body_search)
    lateinit var flBodySearch: FrameLayout


    @BindView(R2.id.iv_speech)
    lateinit var ivSpeech: ImageView

    /**
     * 搜索历史
     */
    var searchHistory: MutableList<String> = ArrayList()
    /**
     * Created in initHistoryList; loadSearchHistory and the click handlers dereference it with !!,
     * so that call must come first.
     */
    var historyAdapter: SearchHistoryAdapter? = null

    /**
     * Built lazily on the first microphone tap by initSpeechDialog; onStop and onDestroy skip it
     * while it is null.
     */
    var speechDialog: SpeechDialog? = null
    var speechConfig: RecognizerSource? = null

    @BindView(R2.id.recyclerview)
    lateinit var recyclerview: LRecyclerView

    /**
     * 搜索输入框焦点变化监听器
     */
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        // Gaining focus leaves the result view and shows history again; the clear icon appears
        // only when there is text.
        if (hasFocus) {
            if (!TextUtils.isEmpty(etSearchkey.text.toString())) {
                ivClear.visibility = View.VISIBLE
            } else {
                ivClear.visibility = View.GONE
            }
            flBodySearch.visibility = View.GONE
            loadSearchHistory()
        } else {
            ivClear.visibility = View.GONE
        }
    }

    /**
     * 隐藏软键盘
     */
    private fun hideSoftKeyboard() {
        DensityUtils.hideKeyboard(this, etSearchkey)
    }

    /**
     * 隐藏软键盘
     */
    private fun hideSoftKeyboardDelayed() {
        DensityUtils.hideKeyboard(this, etSearchkey)
    }

    /**
     * 搜索输入框编辑器动作监听器
     */
    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard's search action runs doSearch.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch()
            return false
        }
        return true
    }

    /**
     * 设置搜索关键字并执行搜索
     */
    private fun setSearchKeyAndSearch(key: String?) {
        // Does nothing until the views are bound; the cursor is moved to the end of the recognized
        // text and the keyboard is hidden 200 ms after setText.
        if (::etSearchkey.isInitialized) {
            etSearchkey.setText(key)
            etSearchkey.setSelection(key!!.length)
            etSearchkey.postDelayed({ this.hideSoftKeyboardDelayed() }, 200)
            doSearch()
        }
    }

    /**
     * 历史记录项点击监听器
     */
    private fun onHistoryItemClick(position: Int, item: Any?, view: View?) {
        // Unlike doSearch, this path does not call saveSearchHistory, so tapping an entry does not
        // move it to the top.
        val key = item as String
        searchKey = key
        etSearchkey.setText(key)
        performSearch()
        etSearchkey.clearFocus()
        ivClear.visibility = View.GONE
    }

    /**
     * 显示语音对话框
     */
    private fun showSpeechDialog() {
        // Relies on initSpeechDialog having run; onViewClicked makes sure of that before posting
        // this call.
        speechDialog!!.show()
    }


    override fun initView2() {
        // Injection must run first because searchKey and toolType are read below and by
        // loadSearchHistory.
        RouterHelper.instance().inject(this)

        // This loading state is replaced right away by loadSearchHistory, which sets NO_HISTORY or
        // HIDE_LAYOUT.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)

        tvSearch.setText("取消")

        // initHistoryList creates historyAdapter, which loadSearchHistory needs, so the order of
        // these two calls matters.
        initHistoryList()

        loadSearchHistory()

        etSearchkey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Keeps the clear icon in step with the text: shown for any text, hidden when the box
            // is empty.
            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(editable)) {
                    ivClear.visibility = View.GONE
                } else {
                    ivClear.visibility = View.VISIBLE
                }
            }
        })

        etSearchkey.setOnEditorActionListener { view, actionId, event ->
            onSearchEditorAction(
                view,
                actionId,
                event
            )
        }

        etSearchkey.isFocusable = true
        etSearchkey.isFocusableInTouchMode = true
        // Focus is requested before the focus listener is attached, so this first focus does not
        // trigger onSearchFocusChanged.
        etSearchkey.requestFocus()
        etSearchkey.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                onSearchFocusChanged(
                    view,
                    hasFocus
                )
            }

        // With no preset key the keyboard is hidden after 200 ms. A key passed by the caller is
        // put in the box and searched at once, which also saves it to history.
        if (TextUtils.isEmpty(searchKey)) {
            etSearchkey.postDelayed({ this.hideSoftKeyboard() }, 200)
        } else {
            etSearchkey.setText(searchKey)
            doSearch()
        }
    }

    /**
     * Moves searchKey to the front of the stored history, dropping an earlier copy and keeping at
     * most 10 entries.
     */
    fun saveSearchHistory() {
        if (!TextUtils.isEmpty(searchKey)) {
            // An empty list means the history header was hidden, so it is shown again because an
            // entry is about to be added.
            if (searchHistory.isEmpty()) {
                rlSearchHistory.visibility = View.VISIBLE
            }
            if (searchHistory.contains(searchKey)) {
                searchHistory.remove(searchKey)
                searchHistory.remove(searchKey)
            }
            // Example: with 10 stored keys and a new one, index 9 (the oldest) is dropped and the
            // new key goes to index 0, leaving 10. A key that was already present was removed
            // above, so the list stays at 10 or fewer.
            if (searchHistory.size == 10) {
                searchHistory.removeAt(9)
            }

            searchHistory.add(0, searchKey)
            // The storage key includes toolType, so each tool type keeps its own history; a null
            // toolType puts the text null in the key.
            SpUtils.putList(context, "HISTOTY_$toolType", searchHistory)
        }
    }

    fun doSearch() {
        // Disabled to block repeated taps while searching; performSearch enables it again on every
        // path.
        tvSearch.isEnabled = false
        // The key is read through CountFormatter.getTrimmedText before saving, so history and the
        // search use the same value.
        searchKey = CountFormatter.getTrimmedText(etSearchkey)
        saveSearchHistory()
        performSearch()

        etSearchkey.clearFocus()
        ivClear.visibility = View.GONE
    }

    fun loadSearchHistory() {
        // Replaces the in-memory list with the stored one each time, so later edits work on this
        // newest list.
        searchHistory = SpUtils.getList(context, "HISTOTY_$toolType")
        if (searchHistory.isEmpty()) {
            rlSearchHistory.visibility = View.GONE
            emptyView.setErrorType(EmptyLayout.NO_HISTORY)
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            // The adapter gets the same list, so adapter positions match searchHistory positions,
            // which the delete handler relies on.
            historyAdapter!!.replaceItems(true, searchHistory)
        }
    }

    fun initSpeechDialog() {
        speechDialog = SpeechDialog(this)
        // Recognized text comes back through setSearchKeyAndSearch, which fills the box and
        // searches.
        speechDialog!!.setOnResultListener { key -> setSearchKeyAndSearch(key) }
        speechConfig = SpeechConfigProvider()
        speechDialog!!.setRecognizerProvider(speechConfig)

        val statusBarManager = StatusBarManager.getInstance()
        // The dialog window gets the status bar styling only when the global manager is enabled
        // and this activity opts in.
        if (statusBarManager.isEnabled && shouldApplyStatusBar()) {
            applyStatusBarToWindow(speechDialog!!.window)
        }
    }

    inner class SpeechConfigProvider : RecognizerSource {

        /**
         * Builds a recognizer with punctuation on, partial results off, voice activity detection
         * on with begin and end timeouts of 3000 and 600, and its config loaded through
         * SpeechConfigLoader in the callback.
         */
        override fun createRecognizer(activity: Activity): RecognizerClient {
            return RecognizerBuilder.newBuilder(activity)
                .callback(RecognitionCallback(activity) { callback ->
                    SpeechConfigLoader.loadSpeechConfig(callback)
                })
                .punctuation(true)
                .partialResults(false)
                .vad(true)
                .debug(false)
                .vadBeginTimeout(3000)
                .vadEndTimeout(600)
                .builder()
        }

    }

    fun initHistoryList() {
        historyAdapter = SearchHistoryAdapter(context)

        // The history adapter is wrapped for LRecyclerView; with no-more set and pull refresh off,
        // the list never loads more or refreshes by gesture.
        val wrapperAdapter = LRecyclerViewAdapter(historyAdapter!!)
        recyclerview.adapter = wrapperAdapter

        recyclerview.setNoMore(true)

        recyclerview.setPullRefreshEnabled(false)

        recyclerview.layoutManager = LinearLayoutManager(context)


        historyAdapter!!.setOnItemClickListener { position, item, view -> onHistoryItemClick(position, item, view) }

        historyAdapter!!.setOnItemViewClickListener(object : MultiTypeBaseAdapter.OnItemViewClickListener {
            override fun itemViewClick(adapter: MultiTypeBaseAdapter<*, *>, view: View, position: Int) {
                // Only taps on the del view delete. The entry is removed at the same position from
                // searchHistory and from the adapter items, and then the list is saved.
                if (view.id == R.id.del) {
                    searchHistory.removeAt(position)
                    adapter.items.removeAt(position)
                    adapter.notifyDataSetChanged()
                    SpUtils.putList(context, "HISTOTY_$toolType", searchHistory)

                    // When the last entry goes, the header is hidden and the no-history state is
                    // shown.
                    if (adapter.items.size <= 0) {
                        rlSearchHistory.visibility = View.GONE
                        emptyView.setErrorType(EmptyLayout.NO_HISTORY)
                    }
                }
            }
        })
    }


    override fun getContentView(): Int {
        return R.layout.activity_search
    }

    fun performSearch() {
        // An empty key only shows a toast. With no network, the error state is shown and the
        // method returns early, re-enabling the button itself. Otherwise the result fragment
        // replaces the history view.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.show("搜索内容不能为空")
        } else {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
                tvSearch.isEnabled = true
                return
            }
            setLoading(false)
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            flBodySearch.visibility = View.VISIBLE
            tvSearch.setText("取消")
            // href is passed as false, so from this screen SearchMainFragment is always built with
            // href false.
            val fragment = getChannelSearchFragment(
                searchKey, toolType, channelId, searchType,
                isHomeNews, false
            )
            showFragment(
                R.id.fl_body_search,
                fragment
            )
            // Each search that shows results is reported to PageInfoTracker and EventTracker.
            PageInfoTracker.trackSearch(searchKey)
            EventTracker.recordShare(searchKey)
        }
        tvSearch.isEnabled = true
    }

    override fun onDestroy() {
        // Releases the speech dialog before the activity is torn down.
        if (speechDialog != null) {
            speechDialog!!.release()
        }
        super.onDestroy()
    }


    override fun onStop() {
        super.onStop()
        // Stops recognition when the screen leaves view; the dialog object is kept and reused on
        // the next tap.
        if (speechDialog != null) {
            speechDialog!!.stop()
        }
    }


    @OnClick(R2.id.iv_clear, R2.id.tv_search, R2.id.iv_history_clear, R2.id.et_searchkey, R2.id.iv_speech)
    fun onViewClicked(view: View) {
        val id = view.id
        // The clear icon empties the box, hides the results and shows the history again.
        if (id == R.id.iv_clear) {
            etSearchkey.setText("")
            flBodySearch.visibility = View.GONE
            loadSearchHistory()
        } else if (id == R.id.tv_search) {
            // The button text decides the action: 取消 closes the screen, and 搜索 searches the raw
            // text without CountFormatter.getTrimmedText.
            if (tvSearch.text.toString() == "取消") {
                finish()
            } else if (tvSearch.text.toString() == "搜索") {
                tvSearch.isEnabled = false
                searchKey = etSearchkey.text.toString()
                saveSearchHistory()
                performSearch()
            }
        } else if (id == R.id.iv_history_clear) {
            // Clearing wipes the in-memory list, the adapter and the stored list together, so the
            // three stay the same.
            searchHistory.clear()
            historyAdapter!!.clearItems()
            SpUtils.putList(context, "HISTOTY_$toolType", searchHistory)
            rlSearchHistory.visibility = View.GONE
            emptyView.setErrorType(EmptyLayout.NO_HISTORY)
        } else if (id == R.id.iv_speech) {
            // The speech dialog is built on first use only.
            if (speechDialog == null) {
                initSpeechDialog()
            }
            setLoading(false)
            // The loading state is ended first, and the dialog opens 200 ms later.
            ivSpeech.postDelayed({ this.showSpeechDialog() }, 200)
        }
    }


    companion object {

        /**
         * Tool types matched as plain strings before ToolType.valueOf is tried.
         */
        const val TOOL_TYPE_LIVE_TRAIN = "live_train"
        const val TOOL_TYPE_LIVE_TASK = "live_task"

        /**
         * Maps a tool type to its result fragment. The fragment is built directly or looked up by
         * route, and the key goes under the name each fragment expects.
         */
        @JvmStatic
        fun getChannelSearchFragment(
            searchKey: String?,
            toolType: String?,
            channelId: String?,
            searchType: Int,
            isHomeNews: Boolean,
            href: Boolean
        ): Fragment? {
            var targeFragment: Fragment? = null
            when {
                // live_train and live_task are checked first, and both pass the key as keyword
                // inside a bundle.
                TextUtils.equals(toolType, TOOL_TYPE_LIVE_TRAIN) -> {
                    val bundle = Bundle()
                    bundle.putString("keyword", searchKey)
                    targeFragment = RouterHelper.instance().build("/live_train/fragment/LiveListFragment")
                        .withBundle("bundle", bundle)
                        .navigation() as Fragment?
                }
                TextUtils.equals(toolType, TOOL_TYPE_LIVE_TASK) -> {
                    val bundle = Bundle()
                    bundle.putString("keyword", searchKey)
                    targeFragment = RouterHelper.instance().build("/live_train/activity/LiveTaskFragment")
                        .withBundle("bundle", bundle)
                        .navigation() as Fragment?
                }
                else -> {
                    // Any other tool type must be a ToolType name. A null toolType throws
                    // NullPointerException, an unknown name makes valueOf throw
                    // IllegalArgumentException, and an enum value not listed leaves the result
                    // null. Example: "news" yields SearchMainFragment with channelId, key,
                    // isHomeNews and href.
                    when (ToolType.valueOf(toolType!!)) {
                        ToolType.news//工具类型是新闻时
                        -> targeFragment = SearchMainFragment.newInstance(channelId, searchKey, isHomeNews, href)
                        // community and bbs share one route and receive channelId and search_key
                        // as plain extras.
                        ToolType.community, ToolType.bbs -> targeFragment = RouterHelper.instance().build("/community/fragment/CommunitySearchFragment")
                            .withString("channelId", channelId)
                            .withString("search_key", searchKey)
                            .navigation() as Fragment?
                        ToolType.paipai -> {
                            val bundle = Bundle()
                            bundle.putString("channelId", channelId)
                            bundle.putString("keyword", searchKey)
                            targeFragment = RouterHelper.instance().build("/subscribe/PaiFragment")
                                .withBundle("bundle", bundle)
                                .navigation() as Fragment?
                        }
                        ToolType.lighthouse -> //灯塔--视频
                            targeFragment = RouterHelper.instance().build("/me/videoListFragment")
                                .withString("keyword", searchKey)
                                .navigation() as Fragment?
                        ToolType.video //视频
                        -> targeFragment = RouterHelper.instance().build("/news/videoFragment")
                            .withString("searchKey", searchKey)
                            .navigation() as SubscribeBaseFragment?
                        ToolType.wemedia //订阅
                        -> targeFragment = RouterHelper.instance().build("/subscribe/subscribeSearchFragment")
                            .withString("searchKey", searchKey)
                            .navigation() as SubscribeBaseFragment?
                        ToolType.scene -> { //直播
                            targeFragment = RouterHelper.instance().build("/news/liveFragment")
                                .withString("searchKey", searchKey)
                                .navigation() as SubscribeBaseFragment?
                        }
                        ToolType.topic //专题
                        -> targeFragment = RouterHelper.instance().build("/news/topicFragment")
                            .withString("searchKey", searchKey)
                            .navigation() as SubscribeBaseFragment?
                        ToolType.rft ->
                            targeFragment = RouterHelper.instance().build("/rft/rftSerachFragment")
                                .withString("searchKey", searchKey)
                                .withInt("type", searchType)
                                .navigation() as SubscribeBaseFragment?
                        ToolType.politic
                        -> targeFragment = RouterHelper.instance().build("/politics/politicSearchFragment")
                            .withString("searchKey", searchKey)
                            .withInt("type", searchType)
                            .navigation() as SubscribeBaseFragment?
                        else -> {
                        }
                    }
                }
            }
            // Null when no branch built a fragment.
            return targeFragment
        }
    }
}
