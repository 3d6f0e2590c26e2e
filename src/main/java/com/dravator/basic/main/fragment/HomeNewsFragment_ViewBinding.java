/*
 * Fills the news fragment's app bar, divider, tab strip, channel button, pager and empty-state
 * fields from its inflated layout, and releases them on unbind. Each lookup throws if the id is
 * missing or the view has the wrong type, so construction either binds all seven fields or fails.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeNewsFragment_ViewBinding implements Unbinder {
  public HomeNewsFragment target;

  @UiThread
  public HomeNewsFragment_ViewBinding(HomeNewsFragment target, View source) {
    this.target = target;

    target.barlayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'barlayout'", AppBarLayout.class);
    // Only the divider is bound untyped, as a plain View.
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
    HomeNewsFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears the same seven fields the constructor set, in the same order.
    target.barlayout = null;
    target.view_divider = null;
    target.llTabContent = null;
    target.magicIndicator = null;
    target.ivAddChannel = null;
    target.viewPager = null;
    target.emptyLayout = null;
  }
}
