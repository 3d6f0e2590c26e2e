/*
 * Connects DrawDetailActivity's fields to views found under one root and routes taps on three of
 * those views to its single onViewClicked method. The viewN fields keep the clicked views so that
 * unbind() can detach each listener later. unbind() may run only once, and only after the
 * constructor; afterwards the activity's view fields are null.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

/**
 * Binds the views and click handlers of DrawDetailActivity. unbind() releases them again.
 */
public class DrawDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here marks the binding as released.
   */
  public DrawDetailActivity target;

  /**
   * Holds left_btn only for unbind(); view2 keeps tv_draw_all and view3 keeps card_submit the same
   * way.
   */
  public View view1;

  public View view2;

  public View view3;

  @UiThread
  public DrawDetailActivity_ViewBinding(DrawDetailActivity target) {
    // Searches the window's decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawDetailActivity_ViewBinding(final DrawDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws IllegalStateException whose message uses
    // the quoted field text.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", ClearableEditText.class);
    target.tvMoneySample = Utils.findRequiredViewAsType(source, R.id.tv_money_sample, "field 'tvMoneySample'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_draw_account, "field 'tvDrawAccount'", TextView.class);
    target.tvDrawTx = Utils.findRequiredViewAsType(source, R.id.tv_draw_tx, "field 'tvDrawTx'", TextView.class);
    target.tvDrawTarget = Utils.findRequiredViewAsType(source, R.id.tv_draw_target, "field 'tvDrawTarget'", TextView.class);
    target.tvDrawCount = Utils.findRequiredViewAsType(source, R.id.tv_draw_count, "field 'tvDrawCount'", TextView.class);
    target.tvDrawRadio = Utils.findRequiredViewAsType(source, R.id.tv_draw_radio, "field 'tvDrawRadio'", TextView.class);
    target.tvDrawError = Utils.findRequiredViewAsType(source, R.id.tv_draw_error, "field 'tvDrawError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    view1 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() removes it; the debouncing base ignores taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call this same method, so it must tell them apart by the id of the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_all, "field 'tvDrawAll' and method 'onViewClicked'");
    target.tvDrawAll = Utils.castView(view, R.id.tv_draw_all, "field 'tvDrawAll'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_submit, "field 'cardSubmit' and method 'onViewClicked'");
    target.cardSubmit = Utils.castView(view, R.id.card_submit, "field 'cardSubmit'", CardView.class);
    view3 = view;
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
    DrawDetailActivity target = this.target;
    // A repeat call finds target already null and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.leftBtn = null;
    target.etCount = null;
    target.tvMoneySample = null;
    target.cardSubmit = null;
    target.ivIcon = null;
    target.tvDrawAccount = null;
    target.tvDrawTx = null;
    target.tvDrawTarget = null;
    target.tvDrawCount = null;
    target.tvDrawAll = null;
    target.tvDrawRadio = null;
    target.tvDrawError = null;

    // Removing each listener drops the view's route back to the activity before the reference is
    // cleared.
    view1.setOnClickListener(null);
    view1 = null;

    view2.setOnClickListener(null);
    view2 = null;

    view3.setOnClickListener(null);
    view3 = null;
  }
}

