/*
 * Binds the practice-details activity's views in ButterKnife style. Only the left button gets a
 * debounced click listener, which calls onViewClicked. The other six views are text views for the
 * title, name, phone, info, department and booking info. unbind clears all seven fields and the
 * one listener, and it may run only once.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.civilization.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PracticeDetailsActivity_ViewBinding implements Unbinder {
  public PracticeDetailsActivity target;

  public View leftBtnView;

  @UiThread
  public PracticeDetailsActivity_ViewBinding(PracticeDetailsActivity activity) {
    // The decor view is the search root, so setContentView must run before this constructor.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PracticeDetailsActivity_ViewBinding(PracticeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The left button is the only clickable view, so it is the only view reference kept in a
    // field.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // Debouncing turns a rapid double tap into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The six text views are display-only; a missing id makes findRequiredViewAsType throw, and a
    // view of another type makes the cast throw.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvDepart = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepart'", TextView.class);
    target.mTvSubsInfo = Utils.findRequiredViewAsType(source, R.id.tv_subs_info, "field 'mTvSubsInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeDetailsActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.leftBtn = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvTel = null;
    target.mTvInfo = null;
    target.mTvDepart = null;
    target.mTvSubsInfo = null;

    // Detaching the listener drops the handler that captured the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
