/*
 * Holds typed references to the views of the news_item_banner layout so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, which finds each required child by
 * ID, wraps the included menu view in its own binding, and passes everything to the private
 * constructor, so a binding exists only once every view was found. If any lookup fails, bind
 * throws instead of returning a partial binding. The root is a ConstraintLayout, exposed through
 * getRoot.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.InfiniteLoopTextView;
import com.dravator.basic.core.widget.NewsFragmentBanner;
import com.dravator.basic.core.widget.VerticalVideoRecyclerVIew;
import com.dravator.basic.core.widget.carousel.NewsCommonCarouselView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class NewsItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewsCommonCarouselView banner;

  @NonNull
  public final NewsFragmentBanner bannerCountdown;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RCImageView ivTextBg;

  @NonNull
  public final LinearLayout llFlashNews;

  /**
   * Holds the nested binding for the included menu layout rather than its raw view; the menu's own
   * views are reached through it.
   */
  @NonNull
  public final IncludeHomeMenuBinding llMenu;

  @NonNull
  public final VerticalVideoRecyclerVIew rvBelowBanner;

  @NonNull
  public final RecyclerView rvOnBanner;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final InfiniteLoopTextView tvFlashNews;

  @NonNull
  public final View vWhiteShadow;

  private NewsItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewsCommonCarouselView banner, @NonNull NewsFragmentBanner bannerCountdown,
      @NonNull LinearLayout container, @NonNull RCImageView ivTextBg,
      @NonNull LinearLayout llFlashNews, @NonNull IncludeHomeMenuBinding llMenu,
      @NonNull VerticalVideoRecyclerVIew rvBelowBanner, @NonNull RecyclerView rvOnBanner,
      @NonNull TextView tvBannerTitle, @NonNull InfiniteLoopTextView tvFlashNews,
      @NonNull View vWhiteShadow) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerCountdown = bannerCountdown;
    this.container = container;
    this.ivTextBg = ivTextBg;
    this.llFlashNews = llFlashNews;
    this.llMenu = llMenu;
    this.rvBelowBanner = rvBelowBanner;
    this.rvOnBanner = rvOnBanner;
    this.tvBannerTitle = tvBannerTitle;
    this.tvFlashNews = tvFlashNews;
    this.vWhiteShadow = vWhiteShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment is
    // always left false here and done below by addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup breaks out of the labeled block, id still
    // names the view that was missing.
    int id;
    // Lookups run in this fixed order and stop at the first null; if both banner and container are
    // absent, only banner is reported.
    missingId: {
      id = R.ViewIds.banner;
      NewsCommonCarouselView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.ViewIds.banner_countdown;
      NewsFragmentBanner bannerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (bannerCountdown == null) {
        break missingId;
      }

      id = R.ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.iv_text_bg;
      RCImageView ivTextBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTextBg == null) {
        break missingId;
      }

      id = R.ViewIds.ll_flash_news;
      LinearLayout llFlashNews = ViewBindings.findChildViewById(rootView, id);
      if (llFlashNews == null) {
        break missingId;
      }

      id = R.ViewIds.ll_menu;
      View llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }
      // The included layout's root is found by ID first and then bound separately, so a missing
      // include is reported here under ll_menu.
      IncludeHomeMenuBinding binding_llMenu = IncludeHomeMenuBinding.bind(llMenu);

      id = R.ViewIds.rv_below_banner;
      VerticalVideoRecyclerVIew rvBelowBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBelowBanner == null) {
        break missingId;
      }

      id = R.ViewIds.rv_on_banner;
      RecyclerView rvOnBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvOnBanner == null) {
        break missingId;
      }

      id = R.ViewIds.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_flash_news;
      InfiniteLoopTextView tvFlashNews = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashNews == null) {
        break missingId;
      }

      id = R.ViewIds.v_white_shadow;
      View vWhiteShadow = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteShadow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and fails with ClassCastException otherwise.
      return new NewsItemBannerBinding((ConstraintLayout) rootView, banner, bannerCountdown,
          container, ivTextBg, llFlashNews, binding_llMenu, rvBelowBanner, rvOnBanner,
          tvBannerTitle, tvFlashNews, vWhiteShadow);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/banner rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
