/*
 * Binds the activity list screen's views in ButterKnife style. It assigns the tab indicator and
 * the pager to the activity's fields and sends taps on the back icon to onViewClicked. unbind
 * clears these bindings, and it may run only once.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.civilization.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActionListActivity_ViewBinding implements Unbinder {
  public ActionListActivity target;

  public View backView;

  @UiThread
  public ActionListActivity_ViewBinding(ActionListActivity activity) {
    // The decor view is the search root, so the layout must be inflated before binding.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ActionListActivity_ViewBinding(ActionListActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    // The back icon has no field on the activity; it is bound only for its click, and it is kept
    // in backView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    ActionListActivity target = this.target;
    // Repeated unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // The listener is cleared before the reference is dropped, which releases the handler that
    // captured the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
