/*
 * Inflates or binds R.layout.fragment_fly_card_list and keeps typed references to its FrameLayout
 * root, the RelativeLayout rlEmpty and the ViewPager2. bind checks rlEmpty first and viewPager2
 * second and constructs the binding only when both exist. Otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.main.R;

/**
 * Binding for R.layout.fragment_fly_card_list: the card pager and the frame its empty state shows in.
 */
public final class FragmentFlyCardListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentFlyCardListBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlEmpty, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.rlEmpty = rlEmpty;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlyCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlyCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater; a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_fly_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlyCardListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      // Reached only if rl_empty was found, so a failure here always reports view_pager2.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentFlyCardListBinding((FrameLayout) rootView, rlEmpty, viewPager2);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
