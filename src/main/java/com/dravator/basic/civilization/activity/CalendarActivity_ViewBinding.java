/*
 * Binds the calendar booking screen's views in ButterKnife style. The constructor assigns fourteen
 * fields: the calendar, month and year labels, the booking form's edit texts and labels, the list
 * and the layouts. Five views are clickable: the left button, the department picker, the submit
 * button and the previous- and next-month icons. All five send debounced taps to the one
 * onViewClicked, which must tell them apart by view id. unbind clears every field and detaches all
 * five listeners, and it may run only once.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.haibin.calendarview.CalendarView;
import com.dravator.basic.civilization.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CalendarActivity_ViewBinding implements Unbinder {
  public CalendarActivity target;

  /**
   * The five view fields hold only the clickable views, so unbind can remove their listeners after
   * the activity's fields are cleared.
   */
  public View leftBtnView;

  public View selectDepartmentView;

  public View btnSubsView;

  public View previousMonthView;

  public View nextMonthView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity activity) {
    // The decor view is the search root, so the layout must be inflated before binding or the
    // required-view lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view; a view that is both a field and
    // clickable is cast into its field and also kept in its own view field.
    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvMonthStr = Utils.findRequiredViewAsType(source, R.id.tv_month_str, "field 'tvMonthStr'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mSubsLayout = Utils.findRequiredViewAsType(source, R.id.ll_subs_view, "field 'mSubsLayout'", LinearLayout.class);
    target.edCount = Utils.findRequiredViewAsType(source, R.id.ed_join_count, "field 'edCount'", EditText.class);
    target.edPerson = Utils.findRequiredViewAsType(source, R.id.ed_join_person, "field 'edPerson'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_join_phone, "field 'edPhone'", EditText.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_join_department, "field 'mTvDepartment'", TextView.class);
    // The department picker is both a field on the activity and a click source.
    view = Utils.findRequiredView(source, R.id.tv_select_department, "field 'mTvSelectDepartment' and method 'onViewClicked'");
    target.mTvSelectDepartment = Utils.castView(view, R.id.tv_select_department, "field 'mTvSelectDepartment'", TextView.class);
    selectDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'mTvMaxCount'", TextView.class);
    // The submit button is bound as a TextView, so the layout id must point to a TextView or a
    // subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_subs, "field 'mBtnSubs' and method 'onViewClicked'");
    target.mBtnSubs = Utils.castView(view, R.id.btn_subs, "field 'mBtnSubs'", TextView.class);
    btnSubsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecycleView'", RecyclerView.class);
    target.mExistingView = Utils.findRequiredViewAsType(source, R.id.ll_calendar_existing, "field 'mExistingView'", LinearLayout.class);
    // The previous- and next-month icons have no fields on the activity; they exist only as click
    // sources.
    view = Utils.findRequiredView(source, R.id.iv_previous_month, "method 'onViewClicked'");
    previousMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_month, "method 'onViewClicked'");
    nextMonthView = view;
    // The last listener goes on the next-month icon; all five handlers call the same activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // All fourteen activity fields are cleared before the listeners are detached.
    target.leftBtn = null;
    target.mCalendarView = null;
    target.tvMonthStr = null;
    target.mTvYear = null;
    target.mSubsLayout = null;
    target.edCount = null;
    target.edPerson = null;
    target.edPhone = null;
    target.mTvDepartment = null;
    target.mTvSelectDepartment = null;
    target.mTvMaxCount = null;
    target.mBtnSubs = null;
    target.mRecycleView = null;
    target.mExistingView = null;

    // Each listener is removed before its reference is dropped, so no view keeps the activity
    // reachable through its handler.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    selectDepartmentView.setOnClickListener(null);
    selectDepartmentView = null;
    btnSubsView.setOnClickListener(null);
    btnSubsView = null;
    previousMonthView.setOnClickListener(null);
    previousMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
  }
}
