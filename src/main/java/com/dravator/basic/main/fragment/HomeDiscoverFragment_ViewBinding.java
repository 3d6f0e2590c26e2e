/*
 * Connects HomeDiscoverFragment's view fields to the views of an inflated layout and disconnects
 * them later. The constructor looks up each field by id in the source view and fails if a view is
 * missing or has the wrong type. unbind sets the same six fields to null.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeDiscoverFragment_ViewBinding implements Unbinder {
  public HomeDiscoverFragment target;

  @UiThread
  public HomeDiscoverFragment_ViewBinding(HomeDiscoverFragment target, View source) {
    this.target = target;

    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.llTabContent = Utils.findRequiredViewAsType(source, R.id.ll_tab_content, "field 'llTabContent'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_content, "field 'magicIndicator'", MagicIndicator.class);
    target.ivAddChannel = Utils.findRequiredViewAsType(source, R.id.iv_add_channel, "field 'ivAddChannel'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MainViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before the fields are nulled, so a second unbind throws instead
    // of running again.
    HomeDiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer refers to any of the old layout's views.
    target.view_divider = null;
    target.llTabContent = null;
    target.magicIndicator = null;
    target.ivAddChannel = null;
    target.viewPager = null;
    target.emptyLayout = null;
  }
}
