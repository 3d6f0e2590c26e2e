/*
 * Binds MyAccountActivity's labels, its back and right_tv buttons and a ConstraintLayout Group,
 * and sends taps on eleven views to its single onViewClicked method through debounced listeners.
 * Three of those views are also fields; the other eight are listener-only, so the activity meets
 * them only as the argument of onViewClicked. view1 to view11 keep every clicked view so that
 * unbind() can detach each listener; unbind() runs once, after the constructor.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.me.R;

/**
 * Binds the views and click handlers of MyAccountActivity. unbind() releases them again.
 */
public class MyAccountActivity_ViewBinding implements Unbinder {
  public MyAccountActivity target;

  /**
   * view1 holds left_btn and view2 tv_gold_count. view3 and view4 hold the two arrow labels, view5
   * right_tv and view6 tv_cash_expend. view7 to view10 hold the four layer views and view11
   * card_charge.
   */
  public View view1;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  public View view6;

  public View view7;

  public View view8;

  public View view9;

  public View view10;

  public View view11;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Searches the window's decor view, which holds the layout only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Display-only fields are looked up first; a missing id or wrong class throws
    // IllegalStateException, and the message names the field from the quoted text.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvGoldIncome = Utils.findRequiredViewAsType(source, R.id.tv_gold_income, "field 'tvGoldIncome'", TextView.class);
    target.tvGoldDraw = Utils.findRequiredViewAsType(source, R.id.tv_gold_draw, "field 'tvGoldDraw'", TextView.class);
    target.tvCashDraw = Utils.findRequiredViewAsType(source, R.id.tv_cash_draw, "field 'tvCashDraw'", TextView.class);
    target.tvCashIncome = Utils.findRequiredViewAsType(source, R.id.tv_cash_income, "field 'tvCashIncome'", TextView.class);
    // A ConstraintLayout Group controls the visibility of the views it references rather than
    // holding children.
    target.groupBottom = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'groupBottom'", Group.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_gold_count both shows a value and takes taps, so it is cast for the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_gold_count, "field 'tvGoldCount' and method 'onViewClicked'");
    target.tvGoldCount = Utils.castView(view, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrow labels are listener-only: the lookup still fails if the id is absent, but no field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.tv_arrow_gold_draw, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrow_cash_draw, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onViewClicked'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_expend, "method 'onViewClicked'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layer_ views are looked up as plain View and never cast, so any view type with these ids
    // will do.
    view = Utils.findRequiredView(source, R.id.layer_gold_income, "method 'onViewClicked'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_cash_income, "method 'onViewClicked'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_draw_gold, "method 'onViewClicked'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_draw_cash, "method 'onViewClicked'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // card_charge is the last of the eleven click sources. Every listener calls the same
    // onViewClicked, which must sort them by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.card_charge, "method 'onViewClicked'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // A repeat call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nine activity fields are nulled. The listener-only views never had a field and are released
    // only through view3, view4 and view6 to view11.
    target.leftBtn = null;
    target.tvGoldCount = null;
    target.titleTv = null;
    target.right_tv = null;
    target.tvGoldIncome = null;
    target.tvGoldDraw = null;
    target.tvCashDraw = null;
    target.tvCashIncome = null;
    target.groupBottom = null;

    // Each listener captures target, so removing it before dropping the viewN reference keeps the
    // views from holding the activity.
    view1.setOnClickListener(null);
    view1 = null;

    view2.setOnClickListener(null);
    view2 = null;

    view3.setOnClickListener(null);
    view3 = null;

    view4.setOnClickListener(null);
    view4 = null;

    view5.setOnClickListener(null);
    view5 = null;

    view6.setOnClickListener(null);
    view6 = null;

    view7.setOnClickListener(null);
    view7 = null;

    view8.setOnClickListener(null);
    view8 = null;

    view9.setOnClickListener(null);
    view9 = null;

    view10.setOnClickListener(null);
    view10 = null;

    view11.setOnClickListener(null);
    view11 = null;
  }
}

