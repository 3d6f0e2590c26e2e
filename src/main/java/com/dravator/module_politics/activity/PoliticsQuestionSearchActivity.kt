/*
 * Runs a search screen for politics question content, combining a keyword box, a paged result list
 * and a persisted list of recent keywords. A search is started by the keyboard's search action, by
 * the search button, by tapping a history row, or by pull-to-refresh and load-more. Each of these
 * writes the shared `keyword` and a page number into the reused `contentParams`, then asks the
 * presenter for data. Results come back through `handleQuestionList`, which fills `questions` and
 * swaps between the list, the history panel and the empty layout. History keys are stored through
 * `SpUtils` under one key, and `historyBeans` is rebuilt from them for display.
 */
package com.dravator.module_politics.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.api.RefreshLayout

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.politics.GetContentListParams
import com.dravator.basic.dao.model.response.politics.GetContentListResponse
import com.dravator.basic.dao.model.response.politics.PoliticContentBean
import com.dravator.basic.dao.presenter.politics.PoliticCommonQuestionPresenter
import com.dravator.basic.dao.wrapper.politics.PoliticCommonQuestionsWrapper
import com.dravator.module_politics.R
import com.dravator.module_politics.R2

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import adapter.ContentAdapter

import app.util2.DensityUtils
import app.util2.SpUtils
import app.util2.ToastUtils2

import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus

@Route(path = "/politics/PoliticsQuestionSearchActivity")
class PoliticsQuestionSearchActivity : BaseActivity<PoliticCommonQuestionPresenter>(), PoliticCommonQuestionsWrapper.View, TextWatcher {

    @BindView(R2.id.rl_questions)
    lateinit var rlQuestions: RecyclerView

    @BindView(R2.id.rl_search_history)
    lateinit var rlSearchHistory: RelativeLayout

    @BindView(R2.id.rl_history)
    lateinit var rlHistory: RecyclerView

    @JvmField
    @BindView(R2.id.iv_clear)
    var ivClear: ImageView? = null
    @JvmField
    @BindView(R2.id.iv_history_clear)
    var ivHistoryClear: ImageView? = null
    @JvmField
    @BindView(R2.id.et_search_key)
    var etSearchKey: EditText? = null
    @JvmField
    @BindView(R2.id.tv_search)
    var tvSearch: TextView? = null

    @JvmField
    @BindView(R2.id.refreshLayout)
    var refreshLayout: SmartRefreshLayout? = null

    @JvmField
    @BindView(R2.id.empty_layout)
    var emptyLayout: EmptyLayout? = null
    private var questionAdapter: ContentAdapter? = null
    private var historyAdapter: ContentAdapter? = null
    /**
     * Built once by initSearchParams and reused for every request; only the page number and
     * keyword change afterwards, so it must exist before any search runs.
     */
    private var contentParams: GetContentListParams? = null

    /**
     * Recent keywords with the newest first; saveHistory keeps at most 10, and this is the only
     * history list written to storage.
     */
    private var historyKeys: MutableList<String?>? = ArrayList()

    private var questions: MutableList<PoliticContentBean?>? = ArrayList()

    /**
     * Display form of historyKeys: one bean per key with only the title set, shown by
     * historyAdapter.
     */
    private var historyBeans: MutableList<PoliticContentBean?>? = ArrayList()

    /**
     * Page of the last response, taken from the server's reply; while it is 1, the next response
     * clears the list before adding.
     */
    private var pageNum = 1
    private var keyword = ""

    /**
     * Filled from the "type" extra both by ARouter injection and again in initView2, defaulting to
     * 1; it is copied into contentParams once.
     */
    @JvmField
    @Autowired
    var contentType = 1

    /**
     * Order matters: initAdapters must run before initListeners, which attaches the delete
     * listener to historyAdapter, and loadHistory runs last so it can hide the NO_HISTORY layout
     * set here when stored keys exist.
     */
    override fun initView2() {
        if (intent != null) {
            contentType = intent.getIntExtra("type", 1)
        }
        emptyLayout!!.setErrorType(EmptyLayout.NO_HISTORY)
        initAdapters()
        tvSearch!!.text = "取消"
        initListeners()
        initSearchParams()
        focusSearchInput()
        loadHistory()
    }

    override fun getContentView(): Int = R.layout.activity_politics_question_search

    private fun initListeners() {
        initRefreshLayout()
        etSearchKey!!.addTextChangedListener(this)
        // Returning false for the search action lets the default editor handling continue, while
        // true consumes any other action; an empty keyword only shows a toast and sends no
        // request.
        etSearchKey!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = etSearchKey!!.text.toString()
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils2.show("搜索内容不能为空")
                } else {
                    saveHistory()
                    pageNum = 1
                    requestQuestions(1)
                    rlSearchHistory!!.visibility = View.GONE
                }
                false
            } else {
                true
            }
        }
        // Removes the key by value from historyKeys and the row by position from the adapter, then
        // saves the shortened list.
        historyAdapter!!.setOnDeleteListener(object : ContentAdapter.OnDeleteListener {
            override fun onDelete(position: Int, key: String) {
                if (historyKeys != null) {
                    historyKeys!!.remove(key)
                    historyAdapter!!.removeItem(position)
                    SpUtils.putStringList(context, "POLITICS_HISTORY_SEARCH", historyKeys)
                }
            }

        })


    }

    private fun initAdapters() {
        rlQuestions.layoutManager = LinearLayoutManager(this)
        questionAdapter = ContentAdapter(this, questions, 0)
        rlQuestions.adapter = questionAdapter

        rlHistory.layoutManager = LinearLayoutManager(this)
        historyAdapter = ContentAdapter(this, historyBeans, 1)
        rlHistory.adapter = historyAdapter

        // Opening a result fills the box with its title, routes to "/main/url" with a WebBean
        // built from the title and share URL, and posts an AddCountEvent for the item's id.
        questionAdapter?.setOnItemClickListener(object : ContentAdapter.OnItemClickListener<PoliticContentBean> {
            override fun onItemClick(position: Int, data: PoliticContentBean) {
                etSearchKey?.setText(data.title)
                ARouter.getInstance().build("/main/url")
                    .withParcelable(
                        "web_bean",
                        WebBean(
                            1,
                            data.title,
                            data.shareUrl
                        )
                    )
                    .navigation()
                EventBus.getDefault().post(
                    AddCountEvent(
                        data.id,
                        49,
                        0
                    )
                )
            }
        })
        // Tapping a history row reruns a first-page search with that title, trimmed, and hides the
        // history panel.
        historyAdapter?.setOnItemClickListener(object : ContentAdapter.OnItemClickListener<PoliticContentBean> {
            override fun onItemClick(position: Int, data: PoliticContentBean) {
                etSearchKey!!.setText(data.title)
                keyword = etSearchKey!!.text.toString().trim()
                rlSearchHistory!!.visibility = View.GONE
                pageNum = 1
                requestQuestions(1)
            }
        })
    }

    /**
     * The keyword starts blank and the page size is NUM (20), which handleQuestionList also uses
     * to detect the last page.
     */
    private fun initSearchParams() {
        contentParams = GetContentListParams().apply {
            setContentType(this@PoliticsQuestionSearchActivity.contentType)
            setKeyword("")
            setPageNum(this@PoliticsQuestionSearchActivity.pageNum)
            setPageSize(NUM)
        }
    }

    private fun initRefreshLayout() {
        refreshLayout!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                requestQuestions(1)
            }

            // Asks for the next page, but the pageNum field only advances when the response
            // arrives and its pageNum is copied.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestQuestions(pageNum + 1)
            }
        })
    }

    /**
     * The parameter shadows the field: only the request uses it, and the field keeps its value
     * until handleQuestionList updates it.
     */
    private fun requestQuestions(pageNum: Int) {
        contentParams!!.setPageNum(pageNum)
        contentParams!!.setKeyword(keyword)
        presenter!!.getQuestionList(contentParams)
    }



    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * Toggles the clear icon and keeps keyword equal to the trimmed text, so the search button
     * searches whatever is currently typed.
     */
    override fun afterTextChanged(s: Editable) {
        if (TextUtils.isEmpty(s)) {
            ivClear!!.visibility = View.GONE
        } else {
            ivClear!!.visibility = View.VISIBLE
        }
        keyword = etSearchKey!!.text.toString().trim()
    }

    override fun handleError(isFromBackend: Boolean, logicName: String, code: Int, msg: String) {}
    override fun handleQuestionList(body: GetContentListResponse?) {
        tvSearch!!.text = "取消"
        // This is empty when the response has no items and either nothing is already shown or the
        // old results are about to be replaced, so an empty later page keeps the existing list visible.
        val isEmptyDatas = (questions!!.isEmpty() || (pageNum == 1 && body?.list != null)) && (body == null || body.list == null || body.list!!.size == 0)
        refreshLayout!!.visibility = if (isEmptyDatas) View.GONE else View.VISIBLE
        emptyLayout!!.setErrorType(if (isEmptyDatas) EmptyLayout.NO_HISTORY else EmptyLayout.HIDE_LAYOUT)
        if (isEmptyDatas) {
            // In the empty case the error type ends as NO_SEARCH_RESULT, overriding the NO_HISTORY set above.
            emptyLayout!!.setErrorType(EmptyLayout.NO_SEARCH_RESULT)
        }
        // A null body or null list changes no data. For example, a first-page reply with 13 items
        // clears the old results, sets pageNum to 1, stops further load-more because 13 < 20, and
        // shows those 13.
        body?.let {
            if (body.list != null) {
                if (pageNum == 1) {
                    questions!!.clear()
                }
                pageNum = body.pageNum
                if (body.list!!.size < NUM) {
                    refreshLayout!!.finishLoadMoreWithNoMoreData()
                }
                questions!!.addAll(body.list!!)
                questionAdapter!!.setDatas(questions)
            }
        }
        //隐藏键盘
        DensityUtils.hideSoftInput(this, etSearchKey)
        // Runs after pageNum is taken from the reply, so a page-1 reply ends the refresh animation
        // and any later page ends the load-more animation.
        finishRefresh()
    }

    override fun setPresenter(presenter: PoliticCommonQuestionsWrapper.Presenter?) {}

    /**
     * Taps on the search box are bound here but fall into the empty branch.
     */
    @OnClick(R2.id.iv_clear, R2.id.tv_search, R2.id.iv_history_clear, R2.id.et_search_key)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Clearing the text also hides the clear icon and blanks keyword through
            // afterTextChanged before the history panel is shown.
            R.id.iv_clear -> {
                etSearchKey!!.setText("")
                showHistory()
            }

            // When the button shows the label set in initView2, tapping it closes the screen;
            // otherwise it saves the keyword, runs a first-page search and restores that label.
            R.id.tv_search -> if ((tvSearch!!.text.toString() == "取消")) {
                finish()
            } else {
                saveHistory()
                pageNum = 1
                requestQuestions(1)
                tvSearch!!.text = "取消"
                rlSearchHistory!!.visibility = View.GONE
            }

            R.id.iv_history_clear -> clearHistory()

            else -> {
            }
        }
    }

    /**
     * Deletes the stored history as well; the result list stays visible only if it already holds
     * questions, and otherwise the NO_HISTORY layout is shown.
     */
    private fun clearHistory() {
        historyKeys!!.clear()
        historyAdapter!!.clearData()
        SpUtils.putStringList(context, "POLITICS_HISTORY_SEARCH", historyKeys)
        rlSearchHistory!!.visibility = View.GONE
        emptyLayout!!.setErrorType(if (questions!!.isEmpty()) EmptyLayout.NO_HISTORY else EmptyLayout.HIDE_LAYOUT)
        refreshLayout!!.visibility = if (questions!!.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The result list is hidden in both branches; the history panel appears only when at least one
     * key exists.
     */
    private fun showHistory() {
        if (historyKeys != null && historyKeys!!.size > 0) {
            rlSearchHistory!!.visibility = View.VISIBLE
            historyAdapter!!.setDatas(historyBeans)
            emptyLayout!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
            refreshLayout!!.visibility = View.GONE
        } else {
            rlSearchHistory!!.visibility = View.GONE
            emptyLayout!!.setErrorType(EmptyLayout.NO_HISTORY)
            refreshLayout!!.visibility = View.GONE
        }
    }

    /**
     * Moves a repeated keyword to the front instead of duplicating it, and drops the oldest key
     * when 10 are held. With keys a..j, searching "k" removes j and gives k, a..i, while searching
     * "c" gives c, a, b, d..j.
     */
    private fun saveHistory() {
        if (historyKeys!!.contains(keyword)) {
            historyKeys!!.remove(keyword)
        }
        if (historyKeys!!.size == 10) {
            historyKeys!!.removeAt(9)
        }
        historyKeys!!.add(0, keyword)

        // The beans are rebuilt from historyKeys so they follow its order; only historyKeys is
        // persisted.
        historyBeans!!.clear()
        fillHistoryBeans()
        SpUtils.putStringList(context, "POLITICS_HISTORY_SEARCH", historyKeys)
    }

    /**
     * Chooses which SmartRefreshLayout animation to end from the page just received.
     */
    private fun finishRefresh() {
        if (pageNum == 1) {
            refreshLayout!!.finishRefresh()
        } else {
            refreshLayout!!.finishLoadMore()
        }
    }

    /**
     * Storage returning null is replaced by an empty list so later calls can add to it. When keys
     * exist the panel's visibility is left as laid out, and only the empty layout is hidden.
     */
    private fun loadHistory() {
        val array: MutableList<String?>? = SpUtils.getStringList(context, "POLITICS_HISTORY_SEARCH")
        historyKeys = array
        if (array == null) {
            historyKeys = ArrayList()
        }
        if (array != null && array.size > 0) {
            emptyLayout!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
            fillHistoryBeans()
            historyAdapter!!.setDatas(historyBeans)
        } else {
            rlSearchHistory!!.visibility = View.GONE
            emptyLayout!!.setErrorType(EmptyLayout.NO_HISTORY)
        }
    }

    /**
     * Appends without clearing, so callers must start with an empty historyBeans: saveHistory
     * clears it first, and loadHistory runs while it is still empty.
     */
    private fun fillHistoryBeans() {
        var key: String?
        for (s in historyKeys!!) {
            key = s
            val politicContentBean = PoliticContentBean()
            politicContentBean.title = key
            historyBeans!!.add(politicContentBean)
        }
    }

    private fun focusSearchInput() {
        etSearchKey!!.isFocusable = true
        etSearchKey!!.isFocusableInTouchMode = true
        etSearchKey!!.requestFocus()
        // The keyboard is requested 200 ms after the focus request instead of immediately.
        etSearchKey!!.postDelayed({ showKeyboard() }, 200)
    }

    private fun showKeyboard() {
        //弹出键盘
        DensityUtils.showSoftInput(this, etSearchKey)
    }

    companion object {
        /**
         * Used both as the request page size and as the threshold below which a page is treated as
         * the last one.
         */
        private const val NUM = 20
    }
}
