/*
 * Inflates or wraps the title-bar screen layout and gives typed access to its four named views.
 * Both inflate methods end in bind, which looks each view up under the root in a fixed order and
 * builds the binding only when all four are found; otherwise it throws a NullPointerException
 * naming the first view it could not find.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * Binding of activity_base_title_v: the title bar, the divider under it, and the content area
 * (viewContent) that holds the screen's own layout (layContent).
 */
public final class ActivityBaseTitleVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layContent;

  @NonNull
  public final TitleBar navTitleBar;

  @NonNull
  public final View viewGradientDivider;

  @NonNull
  public final FrameLayout viewContent;

  private ActivityBaseTitleVBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layContent,
      @NonNull TitleBar navTitleBar, @NonNull View viewGradientDivider,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.navTitleBar = navTitleBar;
    this.viewGradientDivider = viewGradientDivider;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit that parent, but attaching is
    // done separately below; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_base_title_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleVBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labelled block leaves id on the
    // view that was not found and the message below can name it.
    missingId: {
      id = R.id.lay_content;
      FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.nav_title_bar;
      TitleBar navTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (navTitleBar == null) {
        break missingId;
      }

      id = R.id.view_gradient_divider;
      View viewGradientDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientDivider == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, else this cast throws ClassCastException.
      return new ActivityBaseTitleVBinding((LinearLayout) rootView, layContent, navTitleBar,
          viewGradientDivider, viewContent);
    }
    // Only reached through a break; getResourceName turns the numeric id into its resource name,
    // of the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
