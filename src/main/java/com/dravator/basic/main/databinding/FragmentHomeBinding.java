/*
 * Gives typed access to the fragment_home layout: a RelativeLayout root holding a
 * SmartRefreshLayout with a TwoLevelHeader, title bar, empty view, pager and several labels and
 * images. inflate builds the tree from the layout resource and passes it to bind. bind resolves
 * eighteen children by id in field order and builds the instance only if every lookup succeeds.
 * Otherwise it throws NullPointerException carrying the resource name of the first missing view.
 * The public root field and getRoot hold the same root view.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.TwoLevelRefreshHeaderViewEmpty;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.HomeTitleBar;
import com.dravator.basic.main.widget.HomeViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TwoLevelRefreshHeaderViewEmpty classicsHeader;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final HomeTitleBar customTitleBar;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSecondBg;

  @NonNull
  public final RelativeLayout ivTopImg;

  @NonNull
  public final ImageView ivTwoLevel;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llTwoLevel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * bind fills this by casting the root view, not by id lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout secondFloorContent;

  @NonNull
  public final TwoLevelHeader srlHeader;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tvRefreshLabel;

  @NonNull
  public final TextView tvToHome;

  @NonNull
  public final TextView tvTwoLabel;

  @NonNull
  public final HomeViewPager viewPager;

  /**
   * Takes twenty views in the order bind gathers them and stores each one as given. The
   * constructor is private, so instances come only through bind.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TwoLevelRefreshHeaderViewEmpty classicsHeader, @NonNull FrameLayout contentFrame,
      @NonNull HomeTitleBar customTitleBar, @NonNull EmptyLayout emptyView,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivSecondBg,
      @NonNull RelativeLayout ivTopImg, @NonNull ImageView ivTwoLevel,
      @NonNull LinearLayout llRefresh, @NonNull LinearLayout llTwoLevel,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout root,
      @NonNull FrameLayout secondFloorContent, @NonNull TwoLevelHeader srlHeader,
      @NonNull TextView tipText, @NonNull TextView tvRefreshLabel, @NonNull TextView tvToHome,
      @NonNull TextView tvTwoLabel, @NonNull HomeViewPager viewPager) {
    this.rootView = rootView;
    this.classicsHeader = classicsHeader;
    this.contentFrame = contentFrame;
    this.customTitleBar = customTitleBar;
    this.emptyView = emptyView;
    this.ivRefresh = ivRefresh;
    this.ivSecondBg = ivSecondBg;
    this.ivTopImg = ivTopImg;
    this.ivTwoLevel = ivTwoLevel;
    this.llRefresh = llRefresh;
    this.llTwoLevel = llTwoLevel;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.secondFloorContent = secondFloorContent;
    this.srlHeader = srlHeader;
    this.tipText = tipText;
    this.tvRefreshLabel = tvRefreshLabel;
    this.tvToHome = tvToHome;
    this.tvTwoLabel = tvTwoLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. The parent only shapes the layout params, and
    // attaching happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup either falls through to the next or breaks out with id still holding that
    // lookup. This lets the code after the block name exactly the first view that could not be
    // found.
    missingId: {
      id = R.ResourceIds.classics_header;
      TwoLevelRefreshHeaderViewEmpty classicsHeader = (TwoLevelRefreshHeaderViewEmpty) ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.ResourceIds.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.ResourceIds.custom_title_bar;
      HomeTitleBar customTitleBar = (HomeTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.ResourceIds.empty_view;
      EmptyLayout emptyView = (EmptyLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_refresh;
      ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_second_bg;
      ImageView ivSecondBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBg == null) {
        break missingId;
      }

      // The cast uses RelativeLayout despite the iv prefix. If the view under this id is another
      // type, bind throws ClassCastException instead of reporting a missing id.
      id = R.ResourceIds.iv_top_img;
      RelativeLayout ivTopImg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_two_level;
      ImageView ivTwoLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTwoLevel == null) {
        break missingId;
      }

      id = R.ResourceIds.ll_refresh;
      LinearLayout llRefresh = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.ResourceIds.ll_two_level;
      LinearLayout llTwoLevel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTwoLevel == null) {
        break missingId;
      }

      id = R.ResourceIds.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This is not a lookup. id keeps the refresh layout's value, and a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.ResourceIds.second_floor_content;
      FrameLayout secondFloorContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondFloorContent == null) {
        break missingId;
      }

      // TwoLevelHeader is the SmartRefreshLayout library's header type. The cast fails if the view
      // under srl_header is of another class.
      id = R.ResourceIds.srl_header;
      TwoLevelHeader srlHeader = (TwoLevelHeader) ViewBindings.findChildViewById(rootView, id);
      if (srlHeader == null) {
        break missingId;
      }

      id = R.ResourceIds.tip_text;
      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_refresh_label;
      TextView tvRefreshLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshLabel == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_to_home;
      TextView tvToHome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToHome == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_two_label;
      TextView tvTwoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTwoLabel == null) {
        break missingId;
      }

      id = R.ResourceIds.view_pager;
      HomeViewPager viewPager = (HomeViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null. The root cast fills rootView, and
      // the local root fills the public root field, so both fields hold one view.
      return new FragmentHomeBinding((RelativeLayout) rootView, classicsHeader, contentFrame,
          customTitleBar, emptyView, ivRefresh, ivSecondBg, ivTopImg, ivTwoLevel, llRefresh,
          llTwoLevel, refreshLayout, root, secondFloorContent, srlHeader, tipText, tvRefreshLabel,
          tvToHome, tvTwoLabel, viewPager);
    }
    // Reached only through a break. For example, if the other seventeen lookups pass and
    // view_pager is absent, id holds view_pager and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
