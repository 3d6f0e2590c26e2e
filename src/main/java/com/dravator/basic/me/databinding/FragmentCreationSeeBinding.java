/*
 * Binds fragment_creation_see: a RelativeLayout root with two LinearLayouts, four TextViews and a
 * NoScrollViewPager. The root is held twice, in the private rootView_ returned by getRoot and in
 * the public rootView field, and bind passes the same object to both. Lookups run in field order
 * and the root is cast partway through. A missing ll_content or ll_option is therefore still
 * reported first, but a root of the wrong type fails with ClassCastException before tv_cancel is
 * searched.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.me.R;

public final class FragmentCreationSeeBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this field apart from the public rootView below. Both end up
   * holding the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOption;

  /**
   * The same object that getRoot returns, exposed as a public field. It is not looked up by id but
   * taken from the root cast in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExposure;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentCreationSeeBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llOption,
      @NonNull RelativeLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvDelete,
      @NonNull TextView tvExposure, @NonNull TextView tvShare,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView_ = rootView_;
    this.llContent = llContent;
    this.llOption = llOption;
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvExposure = tvExposure;
    this.tvShare = tvShare;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentCreationSeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches. When attachToParent is true, the root
    // is added through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_creation_see, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreationSeeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      // This cast happens before the remaining lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException here rather than an error about a missing tv_ view.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_exposure;
      TextView tvExposure = ViewBindings.findChildViewById(rootView, id);
      if (tvExposure == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast a second time for rootView_. It is the same object as rootView2, so both
      // fields refer to one view.
      return new FragmentCreationSeeBinding((RelativeLayout) rootView, llContent, llOption,
          rootView2, tvCancel, tvDelete, tvExposure, tvShare, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
