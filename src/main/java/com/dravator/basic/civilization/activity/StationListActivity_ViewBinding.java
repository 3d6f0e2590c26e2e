/*
 * Wires StationListActivity's title bar views into its fields from a source view. It sends
 * left-button clicks to onViewClicked, and unbind clears the fields and the listener again. A view
 * missing from the layout makes the lookup fail at bind time.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.civilization.R;

/**
 * Binds the views and click handlers of StationListActivity. unbind() releases them again.
 */
public class StationListActivity_ViewBinding implements Unbinder {
  public StationListActivity target;

  public View view1;

  @UiThread
  public StationListActivity_ViewBinding(StationListActivity target) {
    // With only the activity given, the window's decor view is the source, so the whole layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationListActivity_ViewBinding(final StationListActivity target, View source) {
    this.target = target;

    View view;
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    // The clicked view is kept so unbind can remove its listener.
    view1 = view;
    // A debouncing listener drops a second tap that arrives straight after the first.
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
    StationListActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleTv = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
