/*
 * Connects a ShortVideoListFragment to the views in its layout. Five views are assigned directly
 * into the fragment's fields. The share and back icons get debounced click listeners, and both
 * pass the clicked view to the fragment's single onClick. unbind reverses all of this and may run
 * only once; the fullscreen subclass chains into it.
 */
package com.dravator.basic.main.shortvideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShortVideoListFragment_ViewBinding implements Unbinder {
  public ShortVideoListFragment target;

  /**
   * Kept as fields so that unbind can later remove their listeners.
   */
  public View shareView;

  public View backView;

  @UiThread
  public ShortVideoListFragment_ViewBinding(final ShortVideoListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    shareView = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap on share reaches onClick once.
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    backView = Utils.findRequiredView(source, R.id.ic_back, "method 'onClick'");
    // Same debounced forwarding as share, so the fragment's onClick must handle both ids.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoListFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.viewPager2 = null;
    target.flTop = null;
    target.tvTitle = null;
    target.emptyLayout = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // anonymous listeners that capture the fragment.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
