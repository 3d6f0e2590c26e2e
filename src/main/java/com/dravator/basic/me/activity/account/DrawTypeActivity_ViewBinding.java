/*
 * Binds DrawTypeActivity's title, its two count labels and its back button, and sends taps on
 * three views to its single onViewClicked method through debounced listeners. The ll_draw_alipay
 * and ll_draw_wechat rows get listeners but no field, so the activity sees them only as the
 * argument of onViewClicked. view1 to view3 keep all three views for unbind(), which nulls the
 * four fields, detaches the listeners and throws if repeated.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.me.R;

/**
 * Binds the views and click handlers of DrawTypeActivity. unbind() releases them again.
 */
public class DrawTypeActivity_ViewBinding implements Unbinder {
  public DrawTypeActivity target;

  public View view1;

  public View view2;

  public View view3;

  @UiThread
  public DrawTypeActivity_ViewBinding(DrawTypeActivity target) {
    // Uses the decor view as root, so it needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawTypeActivity_ViewBinding(final DrawTypeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvCountWechat = Utils.findRequiredViewAsType(source, R.id.tv_count_wechat, "field 'tvCountWechat'", TextView.class);
    target.tvCountAlipay = Utils.findRequiredViewAsType(source, R.id.tv_count_alipay, "field 'tvCountAlipay'", TextView.class);
    // Listener-only lookup: the view must still exist, and the error text mentions just the method
    // because no field is filled.
    view = Utils.findRequiredView(source, R.id.ll_draw_alipay, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_draw_wechat, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_btn is both a field and a click source, so it goes through castView after the untyped
    // lookup.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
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
    DrawTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.tvCountWechat = null;
    target.tvCountAlipay = null;

    // Each row's listener is removed before its reference is dropped, breaking the path from the
    // view back to the activity.
    view1.setOnClickListener(null);
    view1 = null;

    view2.setOnClickListener(null);
    view2 = null;

    view3.setOnClickListener(null);
    view3 = null;
  }
}

