/*
 * Connects DrawSuccessActivity's six text fields and its right_tv button to views under one root.
 * Taps on right_tv go to onViewClicked through a debounced listener. view1 keeps that view so
 * unbind() can detach the listener; unbind() nulls every field and may be called only once.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.me.R;

/**
 * Binds the views and click handlers of DrawSuccessActivity. unbind() releases them again.
 */
public class DrawSuccessActivity_ViewBinding implements Unbinder {
  public DrawSuccessActivity target;

  public View view1;

  @UiThread
  public DrawSuccessActivity_ViewBinding(DrawSuccessActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawSuccessActivity_ViewBinding(final DrawSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    target.tvTxCount = Utils.findRequiredViewAsType(source, R.id.tv_tx_count, "field 'tvTxCount'", TextView.class);
    target.tvPayCash = Utils.findRequiredViewAsType(source, R.id.tv_pay_cash, "field 'tvPayCash'", TextView.class);
    // The id right_tv fills the field named rightButton; the names differ but both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = Utils.castView(view, R.id.right_tv, "field 'rightButton'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only one view is wired here, so onViewClicked always receives right_tv.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawSuccessActivity target = this.target;
    // Throws on a repeat call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightButton = null;
    target.titleTv = null;
    target.tvPayType = null;
    target.tvPayAccount = null;
    target.tvPayCount = null;
    target.tvTxCount = null;
    target.tvPayCash = null;

    // Removing the listener releases the view's hold on the activity captured by the anonymous
    // class.
    view1.setOnClickListener(null);
    view1 = null;
  }
}

