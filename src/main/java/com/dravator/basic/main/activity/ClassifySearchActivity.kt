/*
 * Runs a keyword search screen whose body area, fl_body_search, switches between suggestion mode
 * and result mode. In suggestion mode it shows SearchSuggestFragment while the user types; in
 * result mode it shows ClassifySearchPageFragment for searchKey and toolType. The searching flag,
 * set through updateSearchMode, decides whether text edits keep rebuilding suggestions. Submitted
 * keys go into a history list of at most ten entries, stored per toolType, and a hot list is
 * fetched once on open. emptyView shows NO_HISTORY when both are empty. Voice input uses a
 * SpeechDialog created on first use, and its recognized text is written back into the field.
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

import app.network.HttpManager

import app.util.PageInfoTracker
import app.util.RouteNavigator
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
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.main.R
import com.dravator.basic.main.search.fragment.ClassifySearchPageFragment

import app.analytics.Analytics

import app.adapter.HotSearchAdapter
import app.adapter.SearchRecordAdapter

import app.channel.NewsResultParser
import app.channel.RxLifecycle

import app.util2.CountFormatter
import app.util2.DensityUtils
import app.util2.EventTracker
import app.util2.NetworkUtils
import app.util2.SpUtils
import app.util2.StatusBarManager
import app.util2.ToastUtils2

import io.reactivex.Observer

import app.api.ApiService
import api.SearchKeywordApi

import com.chad.library.adapter.base.listener.OnItemClickListener

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import app.router.RouterHelper

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import recognizer.RecognizerBuilder
import recognizer.RecognizerClient

import okhttp3.ResponseBody

import search.SearchSuggestFragment

import recognition.RecognitionCallback
import app.token.SpeechTokenListener

import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import com.chad.library.adapter.base.BaseQuickAdapter

import voice.RecognizerSource
import app.speech.dialog.SpeechDialog

/**
 * searchKey and toolType come from intent extras and are filled only by the inject call at the
 * start of initView2, so both are null before that call.
 */
@Route(path = "/main/ljSearchActivity")
class ClassifySearchActivity : BaseActivity<Nothing>(), SearchSuggestFragment.OnAuxiliaryClickListener {

	@BindView(R.id.fl_body_search)
	lateinit var flBodySearch: FrameLayout

	@BindView(R.id.rv_hot_search)
	lateinit var rvHotSearch: RecyclerView

	@BindView(R.id.et_searchkey)
	lateinit var etSearchkey: EditText

	@BindView(R.id.iv_clear)
	lateinit var ivClear: ImageView

	@BindView(R.id.iv_speech)
	lateinit var ivSpeech: ImageView

	@BindView(R.id.tv_search)
	lateinit var tvSearch: TextView

	@BindView(R.id.tvHotSearch)
	lateinit var tvHotSearch: TextView

	@BindView(R.id.emptyView)
	lateinit var emptyView: EmptyLayout

	@BindView(R.id.rv_search_records)
	lateinit var rvSearchRecords: RecyclerView

	@BindView(R.id.rlSearchHistory)
	lateinit var rlSearchHistory: RelativeLayout

	/**
	 * Null until the speech button is first tapped; onStop stops it and onDestroy releases it.
	 */
	var speechDialog: SpeechDialog? = null
	var speechDialogBuilder: RecognizerSource? = null

	/**
	 * Starts as the preset keyword from the intent. Afterwards updateSearchMode overwrites it with
	 * the field text, and history, search and tracking all read it as the current query.
	 */
	@JvmField
	@Autowired(name = "search_key")
	var searchKey: String? = null

	/**
	 * Used as the suffix of the history preference key, so each toolType keeps its own list; a
	 * null value gives a key ending in "null".
	 */
	@JvmField
	@Autowired(name = "toolType")
	var toolType: String? = null

	/**
	 * Holds the newest keyword first, capped at ten entries by saveSearchHistory.
	 */
	var searchHistory: MutableList<String> = ArrayList()

	/**
	 * Assigned in initSearchRecords, which must run before loadSearchHistory reaches its non-empty
	 * branch.
	 */
	lateinit var searchRecordsAdapter: SearchRecordAdapter
	/**
	 * Stays null when a preset key skips loadHotSearch; the emptiness checks then never set
	 * NO_HISTORY.
	 */
	var hotSearchAdapter: HotSearchAdapter? = null
	/**
	 * onTextChanged reacts only while this is true; losing focus sets it back to true.
	 */
	var searching = true

	override fun getContentView() = R.layout.activity_search_lj

	override fun initView2() {
		RouterHelper.getInstance().inject(this)
		// The loading state stays until history or the hot list request resolves it.
		emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
		// The button label doubles as the mode: onViewClicked finishes the screen on "取消" and
		// submits on "搜索", comparing the literal strings.
		tvSearch.text = "取消"
		etSearchkey.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

			}

			// An emptied field in suggestion mode clicks iv_clear, which drops the fragment and
			// reloads history; any other edit rebuilds suggestions.
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				if (searching) {
					if (TextUtils.isEmpty(s)) {
						ivClear.performClick()
					} else {
						updateSearchMode(true)
					}
				}
			}

			// This only switches the label to "搜索"; the label goes back to "取消" only in doSearch.
			override fun afterTextChanged(s: Editable?) {
				if (TextUtils.isEmpty(s)) {
					ivClear.visibility = View.GONE
				} else {
					tvSearch.text = "搜索"
					ivClear.visibility = View.VISIBLE
				}
			}
		})

		// The IME search action submits the query; returning false leaves the default handling in
		// place, while true consumes every other action.
		etSearchkey.setOnEditorActionListener { v, actionId, event ->
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				updateSearchMode(false)
				return@setOnEditorActionListener false
			}
			return@setOnEditorActionListener true
		}

		etSearchkey.isFocusable = true
		etSearchkey.isFocusableInTouchMode = true
		etSearchkey.requestFocus()

		// Regaining focus drops whatever the body shows, results included, and returns to history.
		// Losing focus re-arms searching so the next edit shows suggestions again.
		etSearchkey.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
			if (hasFocus) {
				if (!TextUtils.isEmpty(etSearchkey.text.toString())) {
					ivClear.visibility = View.VISIBLE
				} else {
					ivClear.visibility = View.GONE
				}
				flBodySearch.removeAllViews()
				flBodySearch.visibility = View.GONE
				loadSearchHistory()
			} else {
				searching = true
				ivClear.visibility = View.GONE
			}
		}



		// Without a preset key, the keyboard opens after 200 ms and the hot list loads. With one,
		// the key is submitted at once and the hot list is never fetched.
		if (TextUtils.isEmpty(searchKey)) {
			etSearchkey.postDelayed({
				focusInput()
			}, 200)

			initSearchRecords()
			loadHotSearch()
		} else {
			initSearchRecords()
			etSearchkey.setText(searchKey)
			updateSearchMode(false)
		}
	}

	private fun focusInput() {
		showInput()
	}

	private fun showInput() {
		DensityUtils.showSoftInput(this, etSearchkey)
	}
	
	/**
	 * setSelection puts the cursor after the recognized text, and the keyboard is shown again
	 * after 200 ms; the text opens suggestions and is not submitted.
	 */
	private fun fillSearchKeyword(s: String) {
		// 语音识别完成后，回填到搜索框并触发搜索模式。
		etSearchkey?.apply {
			setText(s)
			setSelection(s.length)
			postDelayed({ showInput() }, 200)
			updateSearchMode(true)
		}
	}

	/**
	 * The dialog gets a new PopupFactory as its recognizer source; status bar styling reaches the
	 * dialog window only when the manager is enabled and shouldApplyStatusBar agrees.
	 */
	fun initSpeechDialog() {
		speechDialog = SpeechDialog(this).also { dialog ->
			dialog.setOnResultListener { s -> fillSearchKeyword(s) }
			speechDialogBuilder = PopupFactory()
			dialog.setRecognizerProvider(speechDialogBuilder)
			if (StatusBarManager.getInstance().isEnabled() && shouldApplyStatusBar()) {
				applyStatusBarToWindow(dialog.getWindow())
			}
		}
	}

	private fun showSpeechDialog() {
		speechDialog?.show()
	}

	/**
	 * A tapped suggestion is written into the field and submitted right away.
	 */
	override fun onAuxiliaryClick(s: String) {
		etSearchkey.setText(s)
		updateSearchMode(false)
	}

	/**
	 * Moves searchKey to the front: history [a, b, c] with key b becomes [b, a, c]. On a full list
	 * of ten without the key, index 9 is dropped first, so the size stays ten. The two remove
	 * calls clear up to two copies, and the list is stored after every change.
	 */
	fun saveSearchHistory() {
		if (!TextUtils.isEmpty(searchKey)) {
			if (searchHistory.isEmpty()) {
				rlSearchHistory.visibility = View.VISIBLE
			}
			if (searchHistory.contains(searchKey)) {
				searchHistory.remove(searchKey!!)
				searchHistory.remove(searchKey!!)
			}
			if (searchHistory.size == 10) {
				searchHistory.removeAt(9)
			}
			searchHistory.add(0, searchKey!!)
			SpUtils.putList(context, "HISTOTY_$toolType", searchHistory)
		}

	}

	/**
	 * Reads the field into searchKey first. true builds a new suggestion fragment on every call;
	 * false saves history before doSearch, so even an offline submit is recorded. If the field had
	 * focus, clearFocus runs the focus listener's else branch, which sets searching back to true.
	 */
	fun updateSearchMode(searching: Boolean) {
		searchKey = CountFormatter.textOf(etSearchkey)
		this.searching = searching
		if (searching) {
			val searchFragment: SearchSuggestFragment = SearchSuggestFragment.newInstance(searchKey)
			searchFragment.setOnAuxiliaryClickListener(this)
			replaceFragment(R.id.fl_body_search, searchFragment)
			flBodySearch.visibility = View.VISIBLE
		} else {
			saveSearchHistory()
			doSearch()
			etSearchkey.clearFocus()
			ivClear.visibility = View.GONE
			saveKeyword()
		}
	}

	/**
	 * Replaces the in-memory list with the stored one. A non-empty list hides emptyView and
	 * refills the records adapter.
	 */
	fun loadSearchHistory() {
		searchHistory = SpUtils.getList(context, "HISTOTY_$toolType")
		if (searchHistory.isEmpty()) {
			rlSearchHistory.visibility = View.GONE
			// NO_HISTORY is set only when history is empty and the hot list exists with no items.
			if (hotSearchAdapter != null && hotSearchAdapter!!.getItemCount() == 0) {
				emptyView.setErrorType(EmptyLayout.NO_HISTORY)
			}
		} else {
			emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
			searchRecordsAdapter.setList(searchHistory)
		}
	}

	/**
	 * The dialog is released before the activity's own teardown.
	 */
	override fun onDestroy() {
		speechDialog?.release()
		super.onDestroy()
	}

	override fun onStop() {
		super.onStop()
		speechDialog?.stop()
	}

	/**
	 * iv_clear empties the field and returns to history. iv_history_clear wipes memory, adapter
	 * and storage; with a null hot adapter, the null-safe count comparison is false, so NO_HISTORY
	 * is not set.
	 */
	@OnClick(R.id.iv_clear, R.id.tv_search, R.id.iv_history_clear, R.id.et_searchkey, R.id.iv_speech)
	fun onViewClicked(view: View) {
		when (view.id) {
			R.id.iv_clear -> {
				etSearchkey.setText("")
				flBodySearch.removeAllViews()
				flBodySearch.visibility = View.GONE
				loadSearchHistory()
			}
			R.id.tv_search -> {
				if (tvSearch.text.toString().equals("取消")) {
					finish()
				} else {
					if (tvSearch.text.toString().equals("搜索")) {
						updateSearchMode(false)
					}
				}
			}
			R.id.iv_history_clear -> {
				searchHistory.clear()
				searchRecordsAdapter.setList(null)
				SpUtils.putList(context, "HISTOTY_$toolType", searchHistory)
				rlSearchHistory.visibility = View.GONE
				if (hotSearchAdapter?.itemCount == 0) {
					emptyView.setErrorType(EmptyLayout.NO_HISTORY)
				}
			}
			R.id.iv_speech -> {
				if (speechDialog == null) {
					initSpeechDialog()
				}
				// 手动弹出语音提示框时，避免让软键盘混在一起。
				toggleSoftInput(false)
				ivSpeech.postDelayed({
					showSpeechDialog()
				}, 200)
			}
		}
	}

	/**
	 * An empty key only shows a toast. When offline it sets NETWORK_ERROR and returns early,
	 * leaving the button's enabled state unchanged.
	 */
	fun doSearch() {
		if (TextUtils.isEmpty(searchKey)) {
			ToastUtils2.show("搜索内容不能为空")
		} else {
			if (!NetworkUtils.isConnected(this)) {
				emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
				return
			}
			// On success the keyboard hides, the label returns to "取消", and the result fragment
			// replaces whatever fl_body_search held.
			toggleSoftInput(false)
			emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
			flBodySearch.visibility = View.VISIBLE
			tvSearch.text = "取消"
			replaceFragment(
					R.id.fl_body_search, ClassifySearchPageFragment.newInstance(toolType, searchKey))
			flBodySearch.visibility = View.VISIBLE
		}
		tvSearch.isEnabled = true
	}

	/**
	 * Records are laid out by FlowLayoutManager; tapping one submits it, which also moves it to
	 * the front of history.
	 */
	fun initSearchRecords() {
		searchRecordsAdapter = SearchRecordAdapter()
		rvSearchRecords.adapter = searchRecordsAdapter
		val layoutManager = FlowLayoutManager()
		rvSearchRecords.layoutManager = layoutManager

		searchRecordsAdapter.setOnItemClickListener(object : OnItemClickListener {
			override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
				searchKey = adapter.getItem(position) as String
				etSearchkey.setText(searchKey)
				updateSearchMode(false)
			}
		})

		// Loads history right away so stored records show as soon as the screen opens.
		loadSearchHistory()
	}

	/**
	 * Items are spaced by a transparent divider. The request runs on the io scheduler, delivers on
	 * the main thread and is bound to the activity lifecycle through RxLifecycle.
	 */
	fun loadHotSearch() {
		hotSearchAdapter = HotSearchAdapter()
		rvHotSearch.addItemDecoration(
				VerticalDividerItemDecoration.Builder(this).sizeResId(R.dimen.dimen20).colorResId(R.color.transparent).build()
		)
		rvHotSearch.adapter = hotSearchAdapter

		// A tapped hot item is cast to NewsItemBean and opened through RouteNavigator.
		hotSearchAdapter!!.setOnItemClickListener { adapter, view, position -> openNewsDetail(adapter, view, position) }
		val apiService = HttpManager.getInstance().createService(ApiService::class.java)
		apiService.getByUrl("https://media.example//upload/citycard/json/content/hot/hotMonthlyFocus.json")
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bind(this))
			.subscribe(object : Observer<ResponseBody> {
				override fun onSubscribe(d: Disposable) {}
				override fun onNext(responseBody: ResponseBody) {
					val newsResult = NewsResultParser.parse(responseBody)
					// A null list or a failed request leaves the hot section hidden; NO_HISTORY is
					// then set only if history is also empty.
					if (newsResult.getList() != null) {
						tvHotSearch.visibility = View.VISIBLE
						rvHotSearch.visibility = View.VISIBLE
						hotSearchAdapter!!.setList(newsResult.getList())
						emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
					} else {
						if (searchHistory.isEmpty()) {
							emptyView.setErrorType(EmptyLayout.NO_HISTORY)
						}
					}
				}

				override fun onError(e: Throwable) {
					if (searchHistory.isEmpty()) {
						emptyView.setErrorType(EmptyLayout.NO_HISTORY)
					}
				}
				override fun onComplete() {}
			})
	}

	private fun openNewsDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		RouteNavigator.openNews(this, adapter.getItem(position) as NewsItemBean)
	}

	fun saveKeyword() {
		// 埋点信息
		PageInfoTracker.trackSearch(searchKey)
		Analytics.getInstance().trackSearchTap(searchKey)
		EventTracker.recordShare(searchKey)

		//记录关键词
		val params: BaseParam = SearchKeywordSaveParams(searchKey)
		// The save request is fire-and-forget: its response and any error are ignored.
		HttpManager.getInstance().createService(SearchKeywordApi::class.java)
			.saveKeyword(params.getMapNotNull())
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bind(this))
			.subscribe(object : Observer<CommonResponse> {
				override fun onSubscribe(d: Disposable) {}
				override fun onNext(t: CommonResponse) {}
				override fun onError(t: Throwable) {}
				override fun onComplete() {}
			})
	}

	/**
	 * Final results with punctuation, voice detection waiting 3000 ms for speech and ending on 600
	 * ms of silence; the token comes through SpeechConfigLoader.
	 */
	class PopupFactory : RecognizerSource {
		companion object {
			/**
			 * Lives in the companion object so the recognizer callback lambda needs no
			 * PopupFactory instance.
			 */
			fun previewImage(result: SpeechTokenListener) {
				SpeechConfigLoader.loadSpeechConfig(result)
			}
		}

		/**
		 * Each call builds a new recognizer for the given activity.
		 */
		override fun createRecognizer(activity: Activity): RecognizerClient {
			return RecognizerBuilder.newBuilder(activity).callback(RecognitionCallback(activity) { result: SpeechTokenListener ->
                previewImage(
                    result
                )
            }).punctuation(true).partialResults(false).vad(true).debug(false).vadBeginTimeout(3000).vadEndTimeout(600).builder()
		}
	}
}
