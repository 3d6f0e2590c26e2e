/*
 * Resolves the fifteen named child views of the access-control layout once and exposes them as
 * public final fields, so activity code can fill text, images and the list directly. Callers
 * normally reach it through inflate, which builds the view tree and hands its root to bind; bind
 * can also be called on a tree inflated elsewhere. bind walks the ids in a fixed order. It either
 * returns a fully populated instance or throws a NullPointerException naming the first absent id,
 * so no field of a returned instance is null.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * View binding for the door-access page: bar, QR code, holder, alerts, error count and the open records.
 */
public final class ActivityAccessControlBinding implements ViewBinding {
  /**
   * Root of the layout, stored after bind's cast to LinearLayout and returned by getRoot. It is
   * not one of the fifteen looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBar;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View toolBarBg;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final TextView tvLabelAlert;

  @NonNull
  public final TextView tvPrior;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView tvErrorNum;

  @NonNull
  public final TextView tvErrorView;

  @NonNull
  public final RecyclerView recycler;

  private ActivityAccessControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBar, @NonNull View toolBarBg, @NonNull NestedScrollView scrollView, @NonNull TextView tvName, @NonNull TextView tvDepartment, @NonNull TextView tvTime, @NonNull LinearLayout llQr, @NonNull ImageView ivQr, @NonNull LinearLayout llAlert, @NonNull TextView tvLabelAlert, @NonNull TextView tvPrior, @NonNull RelativeLayout rlError, @NonNull TextView tvErrorNum, @NonNull TextView tvErrorView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.toolBarBg = toolBarBg;
    this.scrollView = scrollView;
    this.tvName = tvName;
    this.tvDepartment = tvDepartment;
    this.tvTime = tvTime;
    this.llQr = llQr;
    this.ivQr = ivQr;
    this.llAlert = llAlert;
    this.tvLabelAlert = tvLabelAlert;
    this.tvPrior = tvPrior;
    this.rlError = rlError;
    this.tvErrorNum = tvErrorNum;
    this.tvErrorView = tvErrorView;
    this.recycler = recycler;
  }

  /**
   * Covariant return: callers get the LinearLayout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned tree is detached and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static ActivityAccessControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because LayoutInflater would then return
    // parent rather than the layout's own top view, and bind needs that top view. When a parent is
    // given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_access_control, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be non-null
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessControlBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still holding that lookup's id, so one
    // throw site serves all fifteen checks.
    missingId: {
      id = R.id.layoutBar;
      LinearLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.toolBarBg;
      View toolBarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.llQr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.llAlert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.tvLabelAlert;
      TextView tvLabelAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAlert == null) {
        break missingId;
      }

      id = R.id.tvPrior;
      TextView tvPrior = ViewBindings.findChildViewById(rootView, id);
      if (tvPrior == null) {
        break missingId;
      }

      id = R.id.rlError;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.tvErrorNum;
      TextView tvErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNum == null) {
        break missingId;
      }

      id = R.id.tvErrorView;
      TextView tvErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the given root to be a
      // LinearLayout.
      return new ActivityAccessControlBinding((LinearLayout) rootView, layoutBar, toolBarBg, scrollView, tvName, tvDepartment, tvTime, llQr, ivQr, llAlert, tvLabelAlert, tvPrior, rlError, tvErrorNum, tvErrorView, recycler);
    }
    // Converts the numeric id into its full resource name so the message shows the layout id, for
    // example one ending in id/tvPrior when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
