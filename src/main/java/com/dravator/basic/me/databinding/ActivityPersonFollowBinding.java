/*
 * Binds a page rooted in a LinearLayout to seven required children: an image view, a search row
 * with its edit field and text view, a MagicIndicator tab strip, an EmptyLayout and a ViewPager.
 * Instances are built only by bind, which both inflate overloads call after inflating. bind throws
 * instead of returning a partial binding.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for the follows and fans page: back, search, tabs and pages.
 */
public final class ActivityPersonFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPersonFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llSearch, @NonNull EditText etSearch, @NonNull TextView tvSearch, @NonNull MagicIndicator magicIndicator, @NonNull EmptyLayout emptyView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
    this.magicIndicator = magicIndicator;
    this.emptyView = emptyView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever the caller's flag, so the inflater returns the inflated root rather
    // than the parent. Attaching is then done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path. The seven checks run top to bottom, so
    // the first missing id in this order is the one reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llSearch;
      // etSearch is looked up from rootView, not from llSearch, so the lookup does not depend on
      // which container holds it.
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // EmptyLayout is checked like the platform widgets; a view of a different class under this
      // id makes the assignment throw ClassCastException.
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPersonFollowBinding((LinearLayout) rootView, ivBack, llSearch, etSearch, tvSearch, magicIndicator, emptyView, viewPager);
    }
    // The message is built from the resource name of the failing id, so it reads as
    // package:id/entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
