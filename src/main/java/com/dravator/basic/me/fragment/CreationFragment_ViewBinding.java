/*
 * Connects a CreationFragment to its inflated layout: the constructor finds each required view in
 * source, casts it and stores it in the fragment's fields, and routes tv_tab clicks through a
 * debouncing listener to onclick. unbind reverses all of this and can run only once.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CreationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public CreationFragment target;

  /**
   * Held only so unbind can detach the click listener from tv_tab.
   */
  public View clickListenerView;

  @UiThread
  public CreationFragment_ViewBinding(final CreationFragment target, View source) {
    this.target = target;
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.dravator.basic.me.R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.view_login = Utils.findRequiredView(source, com.dravator.basic.me.R.id.view_login, "field 'view_login'");
    target.llContent = Utils.findRequiredViewAsType(source, com.dravator.basic.me.R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.dravator.basic.me.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, com.dravator.basic.me.R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, com.dravator.basic.me.R.id.tv_tab, "field 'tv_tab' and method 'onclick'");
    target.tv_tab = Utils.castView(view, com.dravator.basic.me.R.id.tv_tab, "field 'tv_tab'", TextView.class);
    clickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreationFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.view_login = null;
    target.llContent = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.tv_tab = null;

    clickListenerView.setOnClickListener(null);
    clickListenerView = null;
  }
}
