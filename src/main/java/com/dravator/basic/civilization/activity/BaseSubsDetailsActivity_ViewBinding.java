/*
 * Binds the left button and the title text of the subscription-details activity in ButterKnife
 * style. Only the left button is clickable, and its debounced taps go to onViewClicked. unbind
 * clears both fields and the listener, and it may run only once.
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

public class BaseSubsDetailsActivity_ViewBinding implements Unbinder {
  public BaseSubsDetailsActivity target;

  public View leftBtnView;

  @UiThread
  public BaseSubsDetailsActivity_ViewBinding(BaseSubsDetailsActivity activity) {
    // Binding searches the window's decor view, so the layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BaseSubsDetailsActivity_ViewBinding(BaseSubsDetailsActivity target, View source) {
    this.target = target;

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
    // The title is display-only, so no view reference is kept for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSubsDetailsActivity target = this.target;
    // The target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.leftBtn = null;
    target.tvTitle = null;

    // The listener is detached so the button no longer holds the activity through its handler.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
