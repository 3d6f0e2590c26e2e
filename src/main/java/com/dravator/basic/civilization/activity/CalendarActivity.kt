/*
 * Shows a month calendar of a base's reservations in one of two modes chosen by isSubs. In booking
 * mode the user picks a day, enters a count, a name and a phone, and adds or edits a reservation.
 * In history mode, picking a day lists that day's reservations. initView2 injects the launch
 * extras, sets up the calendar and asks the presenter for institutes and the month's booked dates.
 * The presenter's handle… callbacks fill schemeMap, subsDateList, instituteList and the adapter,
 * and updateViewState then picks which panel is shown. curYear, curMonth and curDay hold the
 * selected date that every request and date string is built from.
 */
package com.dravator.basic.civilization.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.DateFormatter
import app.util2.ToastUtils2
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.haibin.calendarview.CalendarView
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.R2
import com.dravator.basic.civilization.fragment.EditReserDialog
import com.dravator.basic.civilization.widget.CustomMonthView
import com.dravator.basic.civilization.widget.CustomWeekBar
import com.dravator.basic.civilization.widget.CustomWeekView
import com.dravator.basic.civilization.widget.SectionDialog
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.SubsEvent
import com.dravator.basic.dao.model.params.practice.MyPermissionParams
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams
import com.dravator.basic.dao.model.params.practice.MySubsParams
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams
import com.dravator.basic.dao.model.response.practice.InstituteBean
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse
import com.dravator.basic.dao.model.response.practice.SubsDateResponse
import com.dravator.basic.dao.presenter.practice.SubsCalendarPresenter
import com.dravator.basic.dao.wrapper.practice.SubsCalendarWrapper
import app.router.RouterHelper
import adapter.RecyclerAdapter
import util.DateUtils2
import com.blankj.utilcode.util.RegexUtils
import com.haibin.calendarview.Calendar
import org.greenrobot.eventbus.EventBus

@Route(path = "/civilization/calendarActivity")
class CalendarActivity : BaseActivity<SubsCalendarPresenter>(), CalendarView.OnMonthChangeListener,
    CalendarView.OnCalendarSelectListener, SubsCalendarWrapper.View,
    SectionDialog.OnDepartSelectListener {

    /**
     * Upper bound checked in submitReservation and shown in mTvMaxCount. It stays 0 unless the
     * launch extra sets it, and with 0 every positive count is rejected.
     */
    @JvmField
    @Autowired(name = MAX_COUNT)
    var maxCount = 0

    /**
     * Year and month come from the calendar's start position and later from onMonthChange. Only
     * curDay changes in onCalendarSelect.
     */
    var curYear = 0
    var curMonth = 0
    var curDay = 0

    /**
     * True selects booking mode and false selects history mode. It is read in initView2,
     * initCalendarView, updateViewState and onCalendarSelect.
     */
    @JvmField
    @Autowired(name = IS_SUBS)
    var isSubs = false

    /**
     * Sent with every history, date-list and reservation request.
     */
    @JvmField
    @Autowired(name = BASE_ID)
    var baseId: String? = null

    /**
     * The reservation being edited. It is dereferenced with !! wherever isUpdate is true, so
     * callers that set isUpdate must also pass this bean.
     */
    @JvmField
    @Autowired
    var historyBean: MySubsHistoryBean? = null

    @JvmField
    @Autowired
    var isUpdate = false
    override fun getContentView(): Int {
        return R.layout.activity_calendar
    }

    override fun initView2() {
        // Injection must come first because isSubs, isUpdate, baseId and historyBean are all read
        // below.
        RouterHelper.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        //请求机构信息列表
        presenter!!.requestMyInstituteList(MyPermissionParams())
        // This has to run before loadSubsDates and loadSubsHistory, because it is what sets
        // curYear, curMonth and curDay from the calendar view.
        initCalendarView()
        loadSubsDates()
        if (isSubs) {
            mCalendarView?.setSelectSingleMode()
            if (isUpdate) {
                // Edit mode pre-fills the form from the existing reservation and relabels the
                // submit button.
                edPerson.setText(historyBean!!.getUserName().toString())
                edPhone.setText(historyBean!!.getUserPhone().toString())
                edCount.setText(historyBean!!.getJoinCount().toString())
                mBtnSubs.setText(R.string.confirm_modify)
            }
        } else {
            mCalendarView?.setSelectDefaultMode()
            initRecyclerView()
            // History mode starts by listing today's reservations. The month is zero-padded and
            // the day is not.
            loadSubsHistory("$curYear-${formatMonth(curMonth)}-$curDay")
        }
    }

    /**
     * Keyed by Calendar.toString(). Entries are added per loaded month and never removed, so
     * marks from earlier months stay.
     */
    var schemeMap: MutableMap<String, Calendar> = HashMap() // 根据需求自行使用HashMap或者ArrayMap
    /**
     * Cleared and refilled on each month load, and searched by findSubsDate. Unlike schemeMap, it
     * only holds the current month.
     */
    var subsDateList: MutableList<SubsDateResponse> = ArrayList()
    fun initCalendarView() {
        tvMonthStr.text = DateFormatter.formatMonthText(System.currentTimeMillis())
        curYear = mCalendarView.curYear
        curMonth = mCalendarView.curMonth
        curDay = mCalendarView.curDay
        mCalendarView.setMonthView(CustomMonthView::class.java)
        mCalendarView.setWeekBar(CustomWeekBar::class.java)
        mCalendarView.setWeekView(CustomWeekView::class.java)
        mCalendarView.setOnMonthChangeListener(this)
        mCalendarView.setOnCalendarSelectListener(this)
        // The year label is shown only while the month view is open (see setYearVisible).
        mCalendarView.setOnViewChangeListener { isMonthView -> setYearVisible(isMonthView) }
        mTvYear.text = DateFormatter.formatYearText(System.currentTimeMillis())
        // In booking mode, days before today are intercepted. They cannot be selected, and tapping
        // one shows a toast instead of calling onCalendarSelect.
        if (isSubs) {
            mCalendarView.setOnCalendarInterceptListener(object :
                CalendarView.OnCalendarInterceptListener {
                override fun onCalendarIntercept(calendar: Calendar): Boolean {
                    return DateFormatter.isBeforeToday(calendar.getTimeInMillis())
                }

                override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
                    ToastUtils2.show("\u53ea\u80fd\u9884\u7ea6\u4eca\u5929\u4ee5\u53ca\u4eca\u5929\u4e4b\u540e")
                }
            })
        }
    }

    fun initRecyclerView() {
        mRecycleView?.setVisibility(View.VISIBLE)
        mSubsLayout?.setVisibility(View.GONE)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mRecycleView?.setLayoutManager(layoutManager)
        // The adapter exists only in history mode, which is also the only mode that requests
        // history, so handleSubsHistory's !! holds.
        adapter = RecyclerAdapter<MySubsHistoryBean>(this)
        adapter!!.setItemType(19)
        // An extra click on a row opens that reservation's detail page through openHistoryDetail.
        adapter!!.setExtraClickListener { extraType: Int, o: Any?, v: View? -> openHistoryDetail(extraType, o, v) }
        mRecycleView.setAdapter(adapter)
    }

    /**
     * Runs after each month's dates arrive, so schemeMap already holds that month's marks. Booking
     * mode without editing checks whether the selected day is marked. A marked day is resolved by
     * updateStateByDate, and an unmarked day shows the form. Edit mode always shows the form, and
     * history mode shows only the list.
     */
    fun updateViewState() {
        if (isSubs) {
            if (isUpdate) {
                mSubsLayout?.setVisibility(View.VISIBLE)
                mExistingView?.setVisibility(View.GONE)
            } else {
                val calendar = createCalendar(curYear, curMonth, curDay)
                // containsValue relies on Calendar equality, so a fresh instance built from
                // year/month/day can match a stored one.
                if (schemeMap.containsValue(calendar)) {
                    updateStateByDate("$curYear-$curMonth-$curDay")
                } else {
                    mSubsLayout?.setVisibility(View.VISIBLE)
                    mExistingView?.setVisibility(View.GONE)
                }
            }
            mRecycleView?.setVisibility(View.GONE)
        } else {
            mSubsLayout?.setVisibility(View.GONE)
            mExistingView?.setVisibility(View.GONE)
            mRecycleView?.setVisibility(View.VISIBLE)
        }
        // The subs_max_count string must hold one integer placeholder for maxCount.
        mTvMaxCount.text = String.format(resources.getString(R.string.subs_max_count), maxCount)
    }

    /**
     * If the matching entry's reservation result is "2", the form is shown. Any other result,
     * including the empty fallback from findSubsDate, shows the existing-booking panel instead.
     */
    fun updateStateByDate(date: String) {
        if ("2" == findSubsDate(date).getReservationResult()) {
            mSubsLayout?.setVisibility(View.VISIBLE)
            mExistingView?.setVisibility(View.GONE)
        } else {
            mSubsLayout?.setVisibility(View.GONE)
            mExistingView?.setVisibility(View.VISIBLE)
        }
    }

    fun loadSubsHistory(date: String) {
        val params = MySubsHistoryParams()
        params.setBaseId(baseId)
        params.setSelectDate(date)
        presenter!!.requestSubsHistory(params)
    }

    /**
     * Asks for the whole displayed month. For example, with curMonth 7 the range is from
     * "<year>-07-01" to "<year>-07-<n>", where n is DateUtils2's day count for that month and
     * leap-year flag.
     */
    fun loadSubsDates() {
        val mySubsParams = MySubsParams()
        mySubsParams.setBaseId(baseId)
        mySubsParams.setStarDay("$curYear-${formatMonth(curMonth)}-01")
        mySubsParams.setEndDay(
            "$curYear-${formatMonth(curMonth)}-" + DateUtils2.getDaysOfMonth(
                DateUtils2.isLeapYear(
                    curYear
                ), curMonth
            )
        )
        presenter!!.requestMySubsDateList(mySubsParams)
    }

    /**
     * Zero-pads single-digit months, so 3 gives "03" and 11 gives "11". Days are never padded by
     * this method.
     */
    fun formatMonth(month: Int): String {
        return if (month < 10) "0$month" else month.toString() + ""
    }

    /**
     * A linear search that returns the first entry whose date string is exactly equal. When
     * nothing matches, it returns a new empty response rather than null, so callers need no null
     * check.
     */
    fun findSubsDate(date: String): SubsDateResponse {
        for (i in subsDateList.indices) {
            if (subsDateList[i].getReservationDate()
                    .equals(date)
            ) {
                return subsDateList[i]
            }
        }
        return SubsDateResponse()
    }

    /**
     * Only year, month and day are set. This is enough both for the containsValue lookups and for
     * the toString key used in schemeMap.
     */
    fun createCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        return calendar
    }

    private fun setYearVisible(isMonthView: Boolean) {
        if (isMonthView) {
            mTvYear.visibility = View.VISIBLE
        } else {
            mTvYear.visibility = View.GONE
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    @OnClick(
        R2.id.left_btn,
        R2.id.iv_previous_month,
        R2.id.iv_next_month,
        R2.id.tv_select_department,
        R2.id.btn_subs
    )
    fun onViewClicked(v: View) {
        when (v.id) {
            // In edit mode the back button opens EditReserDialog, which is created once and
            // reused, instead of closing the screen.
            R.id.left_btn -> if (isUpdate) {
                if (editReserDialog == null) {
                    editReserDialog = EditReserDialog()
                }
                editReserDialog!!.show(
                    supportFragmentManager,
                    EditReserDialog::class.java.name
                )
            } else {
                finish()
            }
            // Both arrows move one month without animation. The resulting month change reaches
            // onMonthChange, which reloads the dates.
            R.id.iv_previous_month -> mCalendarView.scrollToPre(false)
            R.id.iv_next_month -> mCalendarView.scrollToNext(false)
            R.id.tv_select_department -> {
                // The dialog is built once and gets the institute list at that moment. The select
                // listener is set again after every show.
                if (sectionDialog == null) {
                    sectionDialog = SectionDialog()
                    sectionDialog!!.setInstituteList(instituteList)
                }
                sectionDialog!!.show(supportFragmentManager, SectionDialog::class.java.name)
                sectionDialog!!.setOnDepartSelectListener(this)
            }
            R.id.btn_subs -> submitReservation()
        }
    }

    /**
     * 日历选中日期
     */
    override fun onCalendarSelect(day: Calendar, isClick: Boolean) {
        // Only the day is taken from the selection. The year and month stay as onMonthChange last
        // set them.
        curDay = day.getDay()
        val selectDay = curDay
        if (!isSubs) {
            // History here uses the same format as the initial load.
            loadSubsHistory("${day.getYear()}-${formatMonth(day.getMonth())}-${day.getDay()}")
        } else {
            if (isUpdate) {
                mSubsLayout?.setVisibility(View.VISIBLE)
                mExistingView?.setVisibility(View.GONE)
            } else {
                val calendar = createCalendar(curYear, curMonth, selectDay)
                // Uses the same marked-day rule as updateViewState, but applied to the day just
                // tapped.
                if (schemeMap.containsValue(calendar)) {
                    updateStateByDate("$curYear-$curMonth-$curDay")
                } else {
                    mSubsLayout?.setVisibility(View.VISIBLE)
                    mExistingView?.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * 日历月份更新
     */
    override fun onMonthChange(year: Int, month: Int) {
        // Updates the labels and the shared year and month before reloading, because loadSubsDates
        // builds its range from curYear and curMonth.
        mTvYear.text = year.toString()
        tvMonthStr.text = formatMonth(month)
        this.curYear = year
        this.curMonth = month
        loadSubsDates()
    }

    override fun setPresenter(presenter: SubsCalendarWrapper.Presenter) {
        this.presenter = presenter as SubsCalendarPresenter
    }

    override fun handleError(isFromBackend: Boolean, logicName: String, code: Int, msg: String) {
        ToastUtils2.show(msg)
    }

    /**
     * Marks the booked day on the calendar and posts SubsEvent for any subscribers, then closes
     * the screen.
     */
    override fun handleReservationSuccess(response: CommonResponse) {
        ToastUtils2.show("\u63d0\u4ea4\u6210\u529f")
        disableEditText(edCount)
        disableEditText(edPerson)
        disableEditText(edPhone)
        mTvSelectDepartment.isEnabled = false
        val calendar = createCalendar(curYear, curMonth, curDay)
        schemeMap[calendar.toString()] = calendar
        mCalendarView.setSchemeDate(schemeMap)
        EventBus.getDefault().post(SubsEvent())
        finish()
    }

    /**
     * Each reservation date must split on "-" into three integer parts, or toInt or the index
     * access throws. For example, "<year>-03-05" parses to month 3 and day 5, since leading zeros
     * drop.
     */
    override fun handleSubsDateList(response: MySubsDateResponse) {
        val list = response.getList()
        subsDateList.clear()
        subsDateList.addAll(list)
        if (list.size > 0) {
            for (i in list.indices) {
                val split = list[i].getReservationDate().split("-")
                val bookedDay = createCalendar(split[0].toInt(), split[1].toInt(), split[2].toInt())
                // New marks are added to the marks from months loaded earlier. Keys use toString,
                // so a day that is already marked is just overwritten.
                schemeMap[bookedDay.toString()] = bookedDay
            }
        }
        mCalendarView.setSchemeDate(schemeMap)
        updateViewState()
    }

    /**
     * Passes true together with the full list to the adapter's replaceItems on every selected day.
     */
    override fun handleSubsHistory(response: MySubsHistoryResponse) {
        adapter!!.replaceItems(true, response.getList())
    }

    override fun handleEditSuccess(response: CommonResponse) {
        ToastUtils2.show("\u4fee\u6539\u6210\u529f")
        disableEditText(edCount)
        disableEditText(edPerson)
        disableEditText(edPhone)
        mTvSelectDepartment.isEnabled = false
        finish()
    }

    override fun handleInstituteList(response: MyInstituteResponse) {
        instituteList = response.getList()
        // With no institute, or exactly one, both the label and the selector are hidden.
        // submitReservation then relies on that hidden state to pick the single institute
        // automatically.
        if (instituteList == null || instituteList!!.isEmpty() || instituteList!!.size == 1) {
            mTvDepartment.visibility = View.GONE
            mTvSelectDepartment.visibility = View.GONE
        } else {
            mTvDepartment.visibility = View.VISIBLE
            mTvSelectDepartment.visibility = View.VISIBLE
        }
    }




    /**
     * Validates in this order: count, then name, then phone. The first failure shows a toast and
     * returns without sending anything. The update flag then decides between the edit request and
     * the add request.
     */
    fun submitReservation() {
        val params = SubsCalendarParams()
        //如果一个就直接选择
        if (instituteList != null && instituteList!!.size == 1 && mTvSelectDepartment.visibility == View.GONE) {
            params.setInstituteId(instituteList!![0].getPossessId())
        } else {
            // No institute is set until handleInstituteList has run. selectedDepart starts at 0,
            // so with several institutes and no choice, the first one is sent.
            if (instituteList != null && selectedDepart < instituteList!!.size) params.setInstituteId(
                instituteList!![selectedDepart].getPossessId()
            )
        }
        params.setBaseId(baseId)
        // The date is built unpadded, so month 3 and day 5 become "<year>-3-5".
        params.setPraDate("$curYear-$curMonth-$curDay")
        //验证参加人数
        if (TextUtils.isEmpty(edCount.getText().toString()) || edCount.getText()
                .toString().toLong() <= 0
        ) {
            ToastUtils2.show(resources.getString(R.string.join_count_hint))
            return
        } else if (edCount.getText().toString().toLong() > maxCount) {
            ToastUtils2.show("\u53c2\u52a0\u4eba\u6570\u8d85\u8fc7\u5f53\u524d\u57fa\u5730\u6700\u5927\u53ef\u9884\u7ea6\u4eba\u6570")
            return
        } else {
            params.setJoinCount(edCount.getText().toString())
        }
        if (TextUtils.isEmpty(edPerson.getText().toString())) {
            ToastUtils2.show(resources.getString(R.string.join_person_hint))
            return
        } else {
            params.setReservationName(edPerson.getText().toString())
        }
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtils2.show(resources.getString(R.string.join_person_phone_hint))
            return
        } else if (!RegexUtils.isMobileSimple(edPhone.getText().toString())) {
            ToastUtils2.show(resources.getString(R.string.join_person_phone_valid_hint))
            return
        } else {
            params.setReservationPhone(edPhone.getText().toString())
        }

        //请求接口
        if (isUpdate) {
            // Edits send the existing reservation's id. New reservations send no id.
            params.setReservationId(historyBean!!.getId())
            presenter!!.requestEditReservation(params)
        } else {
            presenter!!.requestAddReservation(params)
        }
    }
    override fun onSelectDepart(sectionDialog: SectionDialog, position: Int) {
        sectionDialog.dismiss()
        // Stores the index that submitReservation later uses, and shows the chosen name in black.
        selectedDepart = position
        mTvSelectDepartment.text = instituteList!![position].getInstituteName().toString()
        mTvSelectDepartment.setTextColor(Color.BLACK)
    }

    /**
     * Removing the key listener blocks typing even if the field regains focus.
     */
    fun disableEditText(editText: EditText) {
        editText.isEnabled = false
        editText.setTextColor(Color.BLACK)
        editText.isFocusable = false
        editText.keyListener = null
    }

    @BindView(R2.id.calendar_view)
    lateinit var mCalendarView: CalendarView

    @BindView(R2.id.tv_month_str)
    lateinit var tvMonthStr: TextView

    @BindView(R2.id.tv_year)
    lateinit var mTvYear: TextView

    @BindView(R2.id.recycle_view)
    lateinit var mRecycleView: RecyclerView

    @BindView(R2.id.tv_department)
    lateinit var mTvDepartment: TextView

    @BindView(R2.id.tv_max_count)
    lateinit var mTvMaxCount: TextView

    @BindView(R2.id.btn_subs)
    lateinit var mBtnSubs: TextView
    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton

    @BindView(R2.id.tv_select_department)
    lateinit var mTvSelectDepartment: TextView
    @BindView(R2.id.ed_count)
    lateinit var edCount: EditText
    @BindView(R2.id.ed_phone)
    lateinit var edPhone: EditText
    @BindView(R2.id.ed_person)
    lateinit var edPerson: EditText
    @BindView(R2.id.layout_existing)
    lateinit var mExistingView: LinearLayout
    @BindView(R2.id.layout_subs)
    lateinit var mSubsLayout: LinearLayout
    var instituteList: List<InstituteBean>? = null
    var adapter: RecyclerAdapter<MySubsHistoryBean>? = null
    var sectionDialog: SectionDialog? = null
    /**
     * Index into instituteList. It starts at 0, so the first institute is used until a choice is
     * made.
     */
    var selectedDepart = 0
    var editReserDialog: EditReserDialog? = null

    companion object {
        const val MAX_COUNT = "max_count"
        const val IS_SUBS = "is_subs"
        const val BASE_ID = "base_id"

        @JvmStatic
        fun openHistoryDetail(type: Int, `object`: Any?, view: View?) {
            val bean = `object` as MySubsHistoryBean
            RouterHelper.getInstance().build("/civilization/practiceDetailsActivity")
                .withInt("requestType", 4)
                .withString("requestId", bean.getId())
                .navigation()
        }
    }
}
