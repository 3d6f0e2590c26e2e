/*
 * Binds the server home fragment's views to its fields and wires three click targets to the
 * fragment's single onViewClicked handler: the ad image, the channel-setting view and the
 * channel-close icon. The three clickable views are also kept in view1 to view3 so unbind can
 * detach their listeners; iv_ad is the only one of them that is also stored as a fragment field.
 * Construction must happen on the UI thread and throws if any id is absent or has the wrong type.
 * unbind nulls target, each field and each listener, and throws if called a second time.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.ServerContentViewPager;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeServerFragment_ViewBinding implements Unbinder {
  public HomeServerFragment target;

  /**
   * This is the ad image view, kept so unbind can remove its click listener.
   */
  public View view1;

  /**
   * This is the channel-setting view, bound for its click handler only, with no fragment field.
   */
  public View view2;

  /**
   * This is the channel-close view; like view2, it has a click handler but no field.
   */
  public View view3;

  /**
   * target is final so the anonymous listeners below can call back into the fragment.
   */
  @UiThread
  public HomeServerFragment_ViewBinding(final HomeServerFragment target, View source) {
    this.target = target;

    target.llTopNews = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTopNews'", LinearLayout.class);
    target.rvOnBanner = Utils.findRequiredViewAsType(source, R.id.rv_on_banner, "field 'rvOnBanner'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_view_pager_parent = Utils.findRequiredViewAsType(source, R.id.ll_view_pager_parent, "field 'll_view_pager_parent'", ViewGroup.class);
    target.ll_top_content = Utils.findRequiredView(source, R.id.ll_top_content, "field 'll_top_content'");
    target.ll_top_content_color = Utils.findRequiredView(source, R.id.ll_top_content_color, "field 'll_top_content_color'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ServerContentViewPager.class);
    target.viewPagerContent = Utils.findRequiredViewAsType(source, R.id.view_pager_content, "field 'viewPagerContent'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_content, "field 'magicIndicator'", MagicIndicator.class);
    target.view_top_bg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'view_top_bg'");
    target.root_content = Utils.findRequiredView(source, R.id.root_content, "field 'root_content'");
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_top_menu = Utils.findRequiredView(source, R.id.ll_top_menu, "field 'll_top_menu'");
    // The ad image is looked up once as a plain View and then cast with castView for the field, so
    // the same instance carries both the field and the click listener.
    view1 = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onViewClicked'");
    target.iv_ad = Utils.castView(view1, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    // All three listeners forward to onViewClicked with the clicked view, so the fragment tells
    // them apart by the view it receives. The debouncing base class filters rapid repeat clicks
    // before doClick is reached.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    target.ll_center = Utils.findRequiredView(source, R.id.ll_center, "field 'll_center'");
    target.iv_center1 = Utils.findRequiredViewAsType(source, R.id.iv_center1, "field 'iv_center1'", ImageView.class);
    target.iv_center2 = Utils.findRequiredViewAsType(source, R.id.iv_center2, "field 'iv_center2'", ImageView.class);
    target.ll_server_alert = Utils.findRequiredViewAsType(source, R.id.ll_server_alert, "field 'll_server_alert'", LinearLayout.class);
    target.recyclerFukg = Utils.findRequiredViewAsType(source, R.id.recyclerFukg, "field 'recyclerFukg'", RecyclerView.class);
    // The message names only the method, since this id has no matching field.
    view2 = Utils.findRequiredView(source, R.id.tv_channel_setting, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.iv_channel_close, "method 'onViewClicked'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeServerFragment target = this.target;
    // Calling unbind twice throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears the 21 fields bound above; the views themselves are not changed.
    target.llTopNews = null;
    target.rvOnBanner = null;
    target.refreshLayout = null;
    target.ll_view_pager_parent = null;
    target.ll_top_content = null;
    target.ll_top_content_color = null;
    target.viewPager = null;
    target.viewPagerContent = null;
    target.indicator = null;
    target.magicIndicator = null;
    target.view_top_bg = null;
    target.root_content = null;
    target.emptyLayout = null;
    target.banner = null;
    target.ll_top_menu = null;
    target.iv_ad = null;
    target.ll_center = null;
    target.iv_center1 = null;
    target.iv_center2 = null;
    target.ll_server_alert = null;
    target.recyclerFukg = null;

    // Each anonymous DebouncingOnClickListener holds the fragment, so leaving them attached would keep it
    // reachable from the views.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
