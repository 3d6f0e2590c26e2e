/*
 * Runs a search screen made of a text field, a list of up to ten recent keys kept in SpUtils and
 * hot words fetched from HotKeywordApi; results appear as a fragment in flBodySearch. initView2
 * first injects the route extras, then wires the field, builds the history and hot-word lists, and
 * searches at once if a search_key arrived. Every way in (the keyboard action, a history or
 * hot-word tap, the button, a speech result) ends in doSearch. doSearch saves the key, shows the
 * fragment chosen by searchType and reports the key to the server. Focusing the field again
 * removes the results and brings back the history, and the 取消/搜索 label of tvSearch decides what
 * its click does.
 */
package com.dravator.basic.main.activity

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.network.HttpManager
import app.util.PageInfoTracker
import app.util.SpeechConfigLoader
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.params.main.SearchKeywordSaveParams
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import io.reactivex.Observer
import api.HotKeywordApi
import api.SearchKeywordApi
import app.channel.RxLifecycleHelper
import io.reactivex.disposables.Disposable
import com.alibaba.android.arouter.launcher.ARouter
import app.speech.dialog.SpeechDialog
import recognition.RecognitionCallback
import recognizer.RecognizerBuilder
import recognizer.RecognizerClient
import voice.RecognizerSource
import app.analytics.Analytics
import app.adapter.HotSearchRecordAdapter
import app.adapter.HotWordAdapter
import app.message.ui.HotSearchResultFragment
import app.message.ui.HotSearchUserFragment
import app.util2.CountFormatter
import app.util2.EventTracker
import app.util2.KeyboardUtils
import app.util2.NetworkUtils
import app.util2.SpUtils
import app.util2.StatusBarManager
import app.util2.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 热搜词
 */
@Route(path = "/main/HotSearchActivity")
open class HotSearchActivity : BaseActivity<Nothing>() {
    @BindView(R2.id.et_searchkey)
    lateinit var etSearchkey: EditText

    @BindView(R2.id.iv_clear)
    lateinit var ivClear: ImageView

    @BindView(R2.id.iv_speech)
    @JvmField
    var ivSpeech: ImageView? = null

    @BindView(R2.id.fl_body_search)
    lateinit var flBodySearch: FrameLayout

    @BindView(R2.id.tv_search)
    lateinit var tvSearch: TextView

    @BindView(R2.id.emptyView)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.rv_search)
    lateinit var rvSearchRecords: RecyclerView

    @BindView(R2.id.rv_hot_search)
    lateinit var rvHotSearch: RecyclerView

    @BindView(R2.id.tv_hot_search)
    lateinit var tvHotSearch: TextView

    @BindView(R2.id.rl_search_history)
    lateinit var rlSearchHistory: RelativeLayout
    /**
     * Created in initSearchRecords, which must run before loadSearchHistory touches it.
     */
    lateinit var searchRecordsAdapter: HotSearchRecordAdapter
    /**
     * Stays null until initHotSearch runs; while it is null, loadSearchHistory skips its
     * NO_HISTORY check.
     */
    var hotSearchAdapter: HotWordAdapter? = null
    /**
     * Suffix of the SpUtils key, so the history is stored under HISTOTY_news.
     */
    var historyType: String? = "news"
    /**
     * Created on the first speech-button click, stopped in onStop and released in onDestroy.
     */
    var speechPopup: SpeechDialog? = null
    var popupProvider: RecognizerSource? = null
    /**
     * Most recent first, with at most ten entries after saveSearchHistory; each loadSearchHistory
     * replaces it wholesale.
     */
    var searchHistory: MutableList<String> = ArrayList()
    /**
     * True only from a hot-word tap until the end of doSearch, so the type 0 results fragment
     * learns where the key came from.
     */
    var fromHotList = false

    @JvmField
    @Autowired(name = "search_key")
    var searchKey: String? = null

    /**
     * 0 searches channels and loads hot words, 1 shows HotSearchResultFragment, and any other
     * value shows HotSearchUserFragment.
     */
    @JvmField
    @Autowired(name = "searchType")
    var searchType = 0
    override fun initView2() {
        // Must come first, because searchKey and searchType are read below and in initHotSearch.
        ARouter.getInstance().inject(this)
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        tvSearch.text = "取消"
        etSearchkey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Keeps the button label in step with the field: empty gives 取消 and text gives 搜索, and
            // onViewClicked acts on that label.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.visibility = View.GONE
                    tvSearch.text = "取消"
                } else {
                    tvSearch.text = "搜索"
                    ivClear.visibility = View.VISIBLE
                }
            }
        })
        etSearchkey.setOnEditorActionListener(OnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) })
        etSearchkey.isFocusable = true
        etSearchkey.isFocusableInTouchMode = true
        etSearchkey.requestFocus()
        etSearchkey.onFocusChangeListener = OnFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }
        // The keyboard is requested 200 ms after requestFocus above instead of at once, and only
        // when no key is passed in: asking for it takes the focus back and hides the results.
        if (TextUtils.isEmpty(searchKey)) {
            etSearchkey.postDelayed({ showKeyboard() }, 200)
        }
        initSearchRecords()
        initHotSearch()
        // The history is loaded before this search, so saveSearchHistory adds the passed key to
        // the stored list instead of writing a list holding only that key.
        if (!TextUtils.isEmpty(searchKey)) {
            etSearchkey.setText(searchKey)
            doSearch()
        }
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // With an empty field, a hint that differs from the default main_write_search_key
            // prompt is searched instead; the default prompt itself is never used as a key.
            if (TextUtils.isEmpty(etSearchkey.text) && !TextUtils
                    .equals(getString(R.string.main_write_search_key), etSearchkey.hint.toString().trim { it <= ' ' })
            ) {
                etSearchkey.setText(etSearchkey.hint.toString().trim { it <= ' ' }.also { searchKey = it })
            }
            doSearch()
            // Returning true for every other action marks it as handled.
            return false
        }
        return true
    }

    fun doSearch() {
        // performSearch re-enables it after a search, an empty key or when offline.
        tvSearch.isEnabled = false
        // The key always comes from the field text here, overriding whatever a caller stored in
        // searchKey just before.
        searchKey = CountFormatter.getText(etSearchkey)
        saveSearchHistory()
        performSearch()
        // Clearing focus fires onSearchFocusChanged with false, which only hides the clear icon,
        // so the results stay visible.
        etSearchkey.clearFocus()
        ivClear.visibility = View.GONE
        recordSearchRemotely()
        // Reset only after performSearch has passed the flag to the results fragment.
        fromHotList = false
    }

    private fun onSearchFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(etSearchkey.text.toString())) {
                ivClear.visibility = View.VISIBLE
            } else {
                ivClear.visibility = View.GONE
            }
            // Regaining focus drops the results fragment's views and shows the history again.
            flBodySearch.removeAllViews()
            flBodySearch.visibility = View.GONE
            loadSearchHistory()
        } else {
            ivClear.visibility = View.GONE
        }
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(this, etSearchkey)
    }

    private fun showKeyboardDelayed() {
        KeyboardUtils.showSoftInput(this, etSearchkey)
    }

    /**
     * Speech results arrive here, and nothing happens before the field is bound. An empty result
     * reopens the keyboard after 200 ms and still reaches doSearch, which then only shows the
     * empty-key toast.
     */
    private fun fillSearchKey(text: String) {
        if (this::etSearchkey.isInitialized) {
            etSearchkey.setText(text)
            etSearchkey.setSelection(text.length)
            if (TextUtils.isEmpty(text)) {
                etSearchkey.postDelayed({ showKeyboardDelayed() }, 200)
            }
            doSearch()
        }
    }

    private fun showSpeechPopup() {
        speechPopup!!.show()
    }

    fun saveSearchHistory() {
        if (!TextUtils.isEmpty(searchKey)) {
            if (searchHistory.isEmpty()) {
                rlSearchHistory.visibility = View.VISIBLE
            }
            // A repeated key is moved to the front instead of being listed twice.
            if (searchHistory.contains(searchKey)) {
                searchHistory.remove(searchKey)
                searchHistory.remove(searchKey)
            }
            // Example: with ten keys a..j, a new key k drops j and goes first. Searching c instead
            // removes c, which leaves nine, so nothing is dropped. Trimming happens only at
            // exactly ten.
            if (searchHistory.size == 10) {
                searchHistory.removeAt(9)
            }
            searchHistory.add(0, searchKey!!)
            // The whole list is written back after each change.
            SpUtils.putStringList(context, "HISTOTY_" + historyType, searchHistory)
        }
    }

    fun loadSearchHistory() {
        // Replaces the in-memory list with the stored one.
        searchHistory = SpUtils.getStringList(context, "HISTOTY_" + historyType)
        if (searchHistory.isEmpty()) {
            rlSearchHistory.visibility = View.GONE
            // NO_HISTORY is shown only when both history and hot words are empty; HIDE_LAYOUT is
            // shown whenever history has entries.
            if (hotSearchAdapter != null && hotSearchAdapter!!.itemCount == 0) {
                emptyView.setErrorType(EmptyLayout.NO_HISTORY)
            }
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            searchRecordsAdapter.setList(searchHistory)
        }
    }

    fun initSpeechPopup() {
        // Every recognized text goes through fillSearchKey, so a speech result is searched just
        // like typed text.
        speechPopup = SpeechDialog(this)
        speechPopup?.setOnResultListener { result ->
            fillSearchKey(result)
        }
        popupProvider = SpeechPopupProvider()
        speechPopup?.setRecognizerProvider(popupProvider!!)
        if (StatusBarManager.getInstance().isEnabled() && shouldApplyStatusBar()) {
            applyStatusBarToWindow(speechPopup?.window)
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_search_hot
    }

    /**
     * Reads the field through CountFormatter rather than returning the searchKey field.
     */
    open fun getSearchKey(): String? {
        return CountFormatter.getText(etSearchkey)
    }

    fun performSearch() {
        // An empty key only shows a toast and re-enables the button, and no fragment is shown.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.showText("搜索内容不能为空")
        } else {
            if (NetworkUtils.isConnected(this)) {
                toggleSoftInput(false)
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
                flBodySearch.visibility = View.VISIBLE
                tvSearch.text = "取消"
                val fragment: Fragment?
                fragment = if (searchType == 0) {
                    SearchActivity.getChannelSearchFragment(searchKey, "news", "0d784179d71b4f32bf4b109acbdcafc6", 0, true, fromHotList)
                } else if (searchType == 1) {
                    HotSearchResultFragment()
                } else {
                    HotSearchUserFragment()
                }
                showFragment(R.id.fl_body_search, fragment)
                // Both tracking calls run only after a fragment was shown.
                PageInfoTracker.trackSearch(searchKey)
                EventTracker.recordShare(searchKey)
            } else {
                // Offline shows NETWORK_ERROR, re-enables tvSearch and returns.
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
                tvSearch.isEnabled = true
                return
            }
        }
        tvSearch.isEnabled = true
    }

    fun initSearchRecords() {
        searchRecordsAdapter = HotSearchRecordAdapter()
        rvSearchRecords.adapter = searchRecordsAdapter
        rvSearchRecords.layoutManager = FlowLayoutManager()
        searchRecordsAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A history tap searches that entry; doSearch then reads it back from the field.
                searchKey = adapter.getItem(position) as String
                etSearchkey.setText(searchKey)
                doSearch()
            }
        })
        // hotSearchAdapter is still null at this point, so the NO_HISTORY state is left to
        // initHotSearch.
        loadSearchHistory()
    }

    fun initHotSearch() {
        hotSearchAdapter = HotWordAdapter()
        // A transparent divider sized by dimen20 only adds space between the hot words.
        rvHotSearch.addItemDecoration(com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).showLastDivider().sizeResId(R.dimen.dimen20).colorResId(R.color.transparent).build())
        rvHotSearch.adapter = hotSearchAdapter
        hotSearchAdapter?.setOnItemClickListener(
            object : com.chad.library.adapter.base.listener.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    searchKey = hotSearchAdapter!!.getItem(position)
                    // Set before doSearch so that performSearch can pass it on, and doSearch
                    // clears it again.
                    fromHotList = true
                    etSearchkey.setText(searchKey)
                    doSearch()
                }
            }
        )
        // Hot words are fetched only for searchType 0; other types just show NO_HISTORY when the
        // history is empty.
        if (searchType == 0) {
            run {
                // The request runs on the IO scheduler, delivers on the main thread and is tied to
                // the activity's lifetime through RxLifecycleHelper.
                HttpManager
                    .getInstance()
                    .createService(HotKeywordApi::class.java)
                    .getHotWords()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(RxLifecycleHelper.bindUntilDestroy(this))
                    .subscribe(object : Observer<List<String>> {
                        override fun onNext(strings: List<String>) {
                            // A null or empty reply or an error leaves the hot-word views
                            // hidden.
                            if (strings == null || strings.isEmpty()) {
                                if (searchHistory.isEmpty()) {
                                    emptyView.setErrorType(EmptyLayout.NO_HISTORY)
                                }
                            } else {
                                // A non-empty list shows the hot-word title and list and hides the
                                // empty view, even when the history is empty.
                                tvHotSearch.visibility = View.VISIBLE
                                rvHotSearch.visibility = View.VISIBLE
                                hotSearchAdapter?.setList(strings)
                                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
                            }
                        }
                        override fun onComplete() {}
                        override fun onError(e: Throwable) {
                            if (searchHistory.isEmpty()) {
                                emptyView.setErrorType(EmptyLayout.NO_HISTORY)
                            }
                        }
                        override fun onSubscribe(d: Disposable) {}
                    })
            }
        } else {
            if (searchHistory.isEmpty()) {
                emptyView.setErrorType(EmptyLayout.NO_HISTORY)
            }
        }
    }

    fun recordSearchRemotely() {
        // Runs on every doSearch, even with an empty key. The analytics event and the save request
        // are sent, and the reply and any error are ignored.
        Analytics.getInstance().trackSearchTap(searchKey)
        val mParams: BaseParam = SearchKeywordSaveParams(searchKey)
        HttpManager
            .getInstance()
            .createService(SearchKeywordApi::class.java)
            .saveKeyword(mParams.getMapNotNull())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycleHelper.bindUntilDestroy(this))
            .subscribe(object : Observer<CommonResponse> {
                override fun onNext(commonResponse: CommonResponse) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {}
                override fun onSubscribe(d: Disposable) {}
            })
    }

    override fun onDestroy() {
        if (speechPopup != null) {
            // Released only here, before super.onDestroy; onStop only stops the dialog.
            speechPopup?.release()
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        if (speechPopup != null) {
            speechPopup?.stop()
        }
    }

    @OnClick(R2.id.iv_clear, R2.id.tv_search, R2.id.iv_history_clear, R2.id.et_searchkey, R2.id.iv_speech)
    fun onViewClicked(view: View) {
        val vId = view.id
        if (vId == R.id.iv_clear) {
            etSearchkey.setText("")
            flBodySearch.removeAllViews()
            flBodySearch.visibility = View.GONE
            tvSearch.text = "取消"
            loadSearchHistory()
        } else if (vId == R.id.tv_search) {
            // The label set by the text watcher and performSearch decides the action: 取消 closes
            // the screen and 搜索 runs the search.
            if (tvSearch.text.toString() == "取消") {
                finish()
            } else if (tvSearch.text.toString() == "搜索") {
                doSearch()
            }
        } else if (vId == R.id.iv_history_clear) {
            // Clears the memory list, the adapter and the stored copy together, so a later
            // loadSearchHistory finds nothing.
            searchHistory.clear()
            searchRecordsAdapter.setList(null)
            SpUtils.putStringList(context, "HISTOTY_" + historyType, searchHistory)
            rlSearchHistory.visibility = View.GONE
            // initView2 always creates hotSearchAdapter through initHotSearch, before any click
            // can arrive.
            if (hotSearchAdapter!!.itemCount == 0) {
                emptyView.setErrorType(EmptyLayout.NO_HISTORY)
            }
        } else if (vId == R.id.iv_speech) {
            if (speechPopup == null) {
                initSpeechPopup()
            }
            // The keyboard is hidden first and the dialog is shown 200 ms later.
            toggleSoftInput(false)
            ivSpeech!!.postDelayed({ showSpeechPopup() }, 200)
        }
    }

    /**
     * Handed to SpeechDialog as its source of recognizers.
     */
    inner class SpeechPopupProvider : RecognizerSource {
        /**
         * Builds a new recognizer each time it is asked; it gets its token through
         * SpeechConfigLoader.
         */
        override fun createRecognizer(activity: Activity): RecognizerClient {
            return RecognizerBuilder.newBuilder(activity)
                .callback(RecognitionCallback(activity) { result ->
                    SpeechConfigLoader.loadSpeechConfig(
                        result
                    )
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
}
