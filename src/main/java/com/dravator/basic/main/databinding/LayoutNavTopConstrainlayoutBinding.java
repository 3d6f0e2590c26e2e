/*
 * Binds the layout_nav_top_constrainlayout tree to nineteen typed view fields plus the
 * ConstraintLayout root. bind is the only path to an instance: inflate builds the tree and passes
 * its root on. bind then casts that root, looks up eighteen children by id one after another, and
 * either passes all of them to the constructor or throws naming the first id that is absent. The
 * root is held twice, as rootView behind getRoot() and as the public constrainLayout field. Each
 * field's type comes from its declaration, so ivNavTopIndicator must be used as a RelativeLayout.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.widget.RedPackageDownView;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutNavTopConstrainlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * constrainLayout is not looked up by id: bind sets it to the root itself, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final ImageView ivNavTop2;

  /**
   * This field is declared as a RelativeLayout, and bind receives it through a RelativeLayout
   * variable. A view of another type under iv_nav_top_indicator would therefore fail with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout ivNavTopIndicator;

  @NonNull
  public final ImageView ivNavTopMiddle;

  @NonNull
  public final ImageView ivNavTopRight1;

  @NonNull
  public final ImageView ivNavTopRight2;

  @NonNull
  public final ImageView ivSearchBox;

  @NonNull
  public final LinearLayout llyNavTopMiddle;

  @NonNull
  public final MagicIndicator magicIndicatorNavTopMiddle;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final RelativeLayout rlyNavTop2;

  @NonNull
  public final RelativeLayout rlyNavTop4;

  @NonNull
  public final RelativeLayout rlyNavTop5;

  @NonNull
  public final RelativeLayout rlyNavTopMiddle;

  @NonNull
  public final TextView searchNavTopMiddle;

  @NonNull
  public final TextView tvChannelNavTopMiddle;

  @NonNull
  public final TextView tvNavTopMiddle;

  @NonNull
  public final ViewFlipper vfHotWords;

  /**
   * Shares the view_gift id name with LayoutHomeTitleBarBinding.viewGift. The lookup here searches
   * only this binding's own root, so the two bindings do not collide.
   */
  @NonNull
  public final RedPackageDownView viewGift;

  /**
   * The constructor is private, so the checks in bind are the only way to build a binding. Every
   * argument must already be non-null, which bind guarantees by returning only after all lookups
   * succeed.
   */
  private LayoutNavTopConstrainlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainLayout, @NonNull ImageView ivNavTop2,
      @NonNull RelativeLayout ivNavTopIndicator, @NonNull ImageView ivNavTopMiddle,
      @NonNull ImageView ivNavTopRight1, @NonNull ImageView ivNavTopRight2,
      @NonNull ImageView ivSearchBox, @NonNull LinearLayout llyNavTopMiddle,
      @NonNull MagicIndicator magicIndicatorNavTopMiddle, @NonNull RelativeLayout rlGift,
      @NonNull RelativeLayout rlyNavTop2, @NonNull RelativeLayout rlyNavTop4,
      @NonNull RelativeLayout rlyNavTop5, @NonNull RelativeLayout rlyNavTopMiddle,
      @NonNull TextView searchNavTopMiddle, @NonNull TextView tvChannelNavTopMiddle,
      @NonNull TextView tvNavTopMiddle, @NonNull ViewFlipper vfHotWords,
      @NonNull RedPackageDownView viewGift) {
    this.rootView = rootView;
    this.constrainLayout = constrainLayout;
    this.ivNavTop2 = ivNavTop2;
    this.ivNavTopIndicator = ivNavTopIndicator;
    this.ivNavTopMiddle = ivNavTopMiddle;
    this.ivNavTopRight1 = ivNavTopRight1;
    this.ivNavTopRight2 = ivNavTopRight2;
    this.ivSearchBox = ivSearchBox;
    this.llyNavTopMiddle = llyNavTopMiddle;
    this.magicIndicatorNavTopMiddle = magicIndicatorNavTopMiddle;
    this.rlGift = rlGift;
    this.rlyNavTop2 = rlyNavTop2;
    this.rlyNavTop4 = rlyNavTop4;
    this.rlyNavTop5 = rlyNavTop5;
    this.rlyNavTopMiddle = rlyNavTopMiddle;
    this.searchNavTopMiddle = searchNavTopMiddle;
    this.tvChannelNavTopMiddle = tvChannelNavTopMiddle;
    this.tvNavTopMiddle = tvNavTopMiddle;
    this.vfHotWords = vfHotWords;
    this.viewGift = viewGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavTopConstrainlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavTopConstrainlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the layout params while inflate still
    // returns this layout's root. Attaching is done next, by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nav_top_constrainlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavTopConstrainlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even if children are also missing.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      // Lookups follow field order, so the reported id is always the earliest missing one in that
      // order. For example, if both iv_nav_top_2 and view_gift are absent, only iv_nav_top_2
      // appears in the message.
      id = R.ResourceIds.iv_nav_top_2;
      // findChildViewById searches the descendants of rootView, so an id placed on the root itself
      // would not satisfy any of these checks.
      ImageView ivNavTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNavTop2 == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_nav_top_indicator;
      RelativeLayout ivNavTopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivNavTopIndicator == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_nav_top_middle;
      ImageView ivNavTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivNavTopMiddle == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_nav_top_right_1;
      ImageView ivNavTopRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNavTopRight1 == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_nav_top_right_2;
      ImageView ivNavTopRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNavTopRight2 == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_search_box;
      ImageView ivSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBox == null) {
        break missingId;
      }

      id = R.ResourceIds.lly_nav_top_middle;
      LinearLayout llyNavTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llyNavTopMiddle == null) {
        break missingId;
      }

      id = R.ResourceIds.magic_indicator_nav_top_middle;
      MagicIndicator magicIndicatorNavTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorNavTopMiddle == null) {
        break missingId;
      }

      id = R.ResourceIds.rl_gift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.ResourceIds.rly_nav_top_2;
      RelativeLayout rlyNavTop2 = ViewBindings.findChildViewById(rootView, id);
      if (rlyNavTop2 == null) {
        break missingId;
      }

      id = R.ResourceIds.rly_nav_top_4;
      RelativeLayout rlyNavTop4 = ViewBindings.findChildViewById(rootView, id);
      if (rlyNavTop4 == null) {
        break missingId;
      }

      id = R.ResourceIds.rly_nav_top_5;
      RelativeLayout rlyNavTop5 = ViewBindings.findChildViewById(rootView, id);
      if (rlyNavTop5 == null) {
        break missingId;
      }

      id = R.ResourceIds.rly_nav_top_middle;
      RelativeLayout rlyNavTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlyNavTopMiddle == null) {
        break missingId;
      }

      id = R.ResourceIds.search_nav_top_middle;
      TextView searchNavTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (searchNavTopMiddle == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_channel_nav_top_middle;
      TextView tvChannelNavTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelNavTopMiddle == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_nav_top_middle;
      TextView tvNavTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTopMiddle == null) {
        break missingId;
      }

      id = R.ResourceIds.vf_hot_words;
      ViewFlipper vfHotWords = ViewBindings.findChildViewById(rootView, id);
      if (vfHotWords == null) {
        break missingId;
      }

      id = R.ResourceIds.view_gift;
      RedPackageDownView viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both it and constrainLayout end up referring to
      // the root passed to bind.
      return new LayoutNavTopConstrainlayoutBinding((ConstraintLayout) rootView, constrainLayout,
          ivNavTop2, ivNavTopIndicator, ivNavTopMiddle, ivNavTopRight1, ivNavTopRight2, ivSearchBox,
          llyNavTopMiddle, magicIndicatorNavTopMiddle, rlGift, rlyNavTop2, rlyNavTop4, rlyNavTop5,
          rlyNavTopMiddle, searchNavTopMiddle, tvChannelNavTopMiddle, tvNavTopMiddle, vfHotWords,
          viewGift);
    }
    // getResourceName turns the int id back into its full resource name for the message, so the
    // exception text says which layout entry was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
