/*
 * Turns the fragment_home_server layout into one typed object that holds its RelativeLayout root
 * and twenty-five views found beneath it. The two inflate overloads build the view tree and pass
 * it to bind, and bind can also take a tree inflated elsewhere. bind resolves every id in a fixed
 * order and constructs the object only when all of them are found, so every public field is set on
 * any instance. Field names follow the ids with underscores removed and the next letter
 * capitalised, as in ll_top_content_color becoming llTopContentColor.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.ServerContentViewPager;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeServerBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout. getRoot returns it so callers can add it to a container
   * or return it from a fragment.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final EmptyLayout emptyView;

  /**
   * indicator and magicIndicatorContent are both MagicIndicator fields, bound to the separate ids
   * indicator and magic_indicator_content, so each refers to a different widget.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivCenter1;

  @NonNull
  public final ImageView ivCenter2;

  @NonNull
  public final ImageView ivChannelClose;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llServerAlert;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final LinearLayout llTopContentColor;

  @NonNull
  public final LinearLayout llTopMenu;

  @NonNull
  public final LinearLayout llViewPagerParent;

  @NonNull
  public final MagicIndicator magicIndicatorContent;

  @NonNull
  public final RecyclerView recyclerFukg;

  @NonNull
  public final CoordinatorLayout rootContent;

  @NonNull
  public final RecyclerView rvOnBanner;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvChannelSetting;

  /**
   * viewPager comes from R.id.view_pager, the same id constant the other bindings in this package
   * use, but here it is typed ServerContentViewPager. viewPagerContent is a plain ViewPager under
   * its own id.
   */
  @NonNull
  public final ServerContentViewPager viewPager;

  @NonNull
  public final ViewPager viewPagerContent;

  @NonNull
  public final View viewTopBg;

  /**
   * All arguments are positional, and several neighbours share a type: two ImageViews named
   * center, six LinearLayouts and two RecyclerViews. A swapped pair in the call from bind would
   * still compile and leave fields pointing at the wrong views.
   */
  private FragmentHomeServerBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner banner, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull EmptyLayout emptyView, @NonNull MagicIndicator indicator, @NonNull ImageView ivAd,
      @NonNull ImageView ivCenter1, @NonNull ImageView ivCenter2, @NonNull ImageView ivChannelClose,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llServerAlert,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopContent,
      @NonNull LinearLayout llTopContentColor, @NonNull LinearLayout llTopMenu,
      @NonNull LinearLayout llViewPagerParent, @NonNull MagicIndicator magicIndicatorContent,
      @NonNull RecyclerView recyclerFukg, @NonNull CoordinatorLayout rootContent,
      @NonNull RecyclerView rvOnBanner, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvChannelSetting, @NonNull ServerContentViewPager viewPager,
      @NonNull ViewPager viewPagerContent, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.collapsingLayout = collapsingLayout;
    this.emptyView = emptyView;
    this.indicator = indicator;
    this.ivAd = ivAd;
    this.ivCenter1 = ivCenter1;
    this.ivCenter2 = ivCenter2;
    this.ivChannelClose = ivChannelClose;
    this.llCenter = llCenter;
    this.llServerAlert = llServerAlert;
    this.llTop = llTop;
    this.llTopContent = llTopContent;
    this.llTopContentColor = llTopContentColor;
    this.llTopMenu = llTopMenu;
    this.llViewPagerParent = llViewPagerParent;
    this.magicIndicatorContent = magicIndicatorContent;
    this.recyclerFukg = recyclerFukg;
    this.rootContent = rootContent;
    this.rvOnBanner = rvOnBanner;
    this.smartRefresh = smartRefresh;
    this.tvChannelSetting = tvChannelSetting;
    this.viewPager = viewPager;
    this.viewPagerContent = viewPagerContent;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false, so the returned view is the layout root; parent only lends
    // layout params and may be null.
    View root = inflater.inflate(R.layout.fragment_home_server, parent, false);
    // attachToParent set to true with a null parent ends in a NullPointerException from addView,
    // not the missing-view message.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeServerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // The twenty-five lookups run in declaration order and stop at the first null, so the
    // exception reports only the earliest missing id even when several are absent. Lookups search
    // the views under rootView, so a view nested inside rootContent or appbar is still found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_center1;
      ImageView ivCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter1 == null) {
        break missingId;
      }

      id = R.id.iv_center2;
      ImageView ivCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter2 == null) {
        break missingId;
      }

      id = R.id.iv_channel_close;
      ImageView ivChannelClose = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelClose == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_server_alert;
      LinearLayout llServerAlert = ViewBindings.findChildViewById(rootView, id);
      if (llServerAlert == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_top_content;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.ll_top_content_color;
      LinearLayout llTopContentColor = ViewBindings.findChildViewById(rootView, id);
      if (llTopContentColor == null) {
        break missingId;
      }

      id = R.id.ll_top_menu;
      LinearLayout llTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (llTopMenu == null) {
        break missingId;
      }

      id = R.id.ll_view_pager_parent;
      LinearLayout llViewPagerParent = ViewBindings.findChildViewById(rootView, id);
      if (llViewPagerParent == null) {
        break missingId;
      }

      id = R.id.magic_indicator_content;
      MagicIndicator magicIndicatorContent = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorContent == null) {
        break missingId;
      }

      // The id itself is recyclerFukg in camel case, so the field name equals the id unchanged.
      id = R.id.recyclerFukg;
      RecyclerView recyclerFukg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFukg == null) {
        break missingId;
      }

      id = R.id.root_content;
      CoordinatorLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.rv_on_banner;
      RecyclerView rvOnBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvOnBanner == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_channel_setting;
      TextView tvChannelSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelSetting == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The generic lookup is cast to the local variable's type at this assignment. If the layout
      // held a plain ViewPager under view_pager, this line would throw ClassCastException instead
      // of taking the missing-id path.
      ServerContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_content;
      ViewPager viewPagerContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContent == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast to RelativeLayout throws
      // ClassCastException if bind was handed a root of any other type.
      return new FragmentHomeServerBinding((RelativeLayout) rootView, appbar, banner,
          collapsingLayout, emptyView, indicator, ivAd, ivCenter1, ivCenter2, ivChannelClose,
          llCenter, llServerAlert, llTop, llTopContent, llTopContentColor, llTopMenu,
          llViewPagerParent, magicIndicatorContent, recyclerFukg, rootContent, rvOnBanner,
          smartRefresh, tvChannelSetting, viewPager, viewPagerContent, viewTopBg);
    }
    // Converts the numeric id left by the failed step into its resource name, ending in
    // id/smart_refresh for example, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
