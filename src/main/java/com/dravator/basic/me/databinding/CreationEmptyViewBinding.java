/*
 * Wraps a NestedScrollView root and the LinearLayout found under ll_login inside it. Both inflate
 * methods lead into bind. FragmentCreationBinding also calls bind directly to wrap one of its
 * child views, so a missing ll_login surfaces there as this class's NullPointerException.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class CreationEmptyViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llLogin;

  private CreationEmptyViewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llLogin) {
    this.rootView = rootView;
    this.llLogin = llLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.creation_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationEmptyViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. FragmentCreationBinding relies on
      // this when it passes its view_login child here.
      return new CreationEmptyViewBinding((NestedScrollView) rootView, llLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
