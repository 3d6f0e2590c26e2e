/*
 * Binds the activity_app_theme layout, a LinearLayout root holding a check image, a container and
 * a RecyclerView, into one object with a field per view. The inflate overloads inflate the layout
 * detached, attach it to the parent only on request, then call bind. bind fails with a
 * NullPointerException naming the first child it cannot find.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class ActivityAppThemeBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWhiteCheck;

  @NonNull
  public final LinearLayout llWhite;

  @NonNull
  public final RecyclerView recycler;

  private ActivityAppThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWhiteCheck,
      @NonNull LinearLayout llWhite, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.ivWhiteCheck = ivWhiteCheck;
    this.llWhite = llWhite;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only to supply layout params; attaching happens on the next line
    // when requested.
    View root = inflater.inflate(R.layout.activity_app_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppThemeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, and id is reassigned before each one so a break leaves it on the
    // failing view.
    missingId: {
      id = R.id.ivWhiteCheck;
      ImageView ivWhiteCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteCheck == null) {
        break missingId;
      }

      id = R.id.llWhite;
      LinearLayout llWhite = ViewBindings.findChildViewById(rootView, id);
      if (llWhite == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Only reached when all three views exist.
      return new ActivityAppThemeBinding((LinearLayout) rootView, ivWhiteCheck, llWhite, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
