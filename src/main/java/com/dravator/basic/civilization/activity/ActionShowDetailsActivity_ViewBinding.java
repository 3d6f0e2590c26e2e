/*
 * Binds the show-details activity's views in ButterKnife style. It assigns the left and right
 * buttons and the empty-state layout to the activity. Both buttons send taps to the one
 * onViewClicked, which tells them apart by view id. unbind clears the fields and listeners, and it
 * may run only once.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.civilization.R;
import com.dravator.basic.common.widget.EmptyLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionShowDetailsActivity_ViewBinding implements Unbinder {
  public ActionShowDetailsActivity target;

  public View leftBtnView;

  public View rightBtnView;
  @UiThread
  public ActionShowDetailsActivity_ViewBinding(ActionShowDetailsActivity activity) {
    // The window's decor view is the search root, so setContentView must have run first.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ActionShowDetailsActivity_ViewBinding(ActionShowDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The same local view variable is reused for each clickable view, and each one is also kept in
    // its own field for unbind.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // Debouncing drops repeated taps until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The empty layout is display-only and gets no click listener.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionShowDetailsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.mEmptyLayout = null;

    // Listeners are removed so the views stop referencing the activity through the handlers.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
