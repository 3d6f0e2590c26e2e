/*
 * Binds the fragment_nav1 layout: a LinearLayout root holding two WrapContentRecyclerViews, bound
 * to the ids recycler_content and recycler_top. Both inflate overloads route through bind, which
 * resolves the two ids in order and throws on the first one missing. Otherwise it returns an
 * instance with both lists set.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.WrapContentRecyclerView;
import com.dravator.basic.main.R;

public final class FragmentNav1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentRecyclerView recyclerContent;

  @NonNull
  public final WrapContentRecyclerView recyclerTop;

  /**
   * Both list parameters have the same type, so their order is not type-checked. Passing
   * recyclerTop first would compile and swap the two fields.
   */
  private FragmentNav1Binding(@NonNull LinearLayout rootView,
      @NonNull WrapContentRecyclerView recyclerContent,
      @NonNull WrapContentRecyclerView recyclerTop) {
    this.rootView = rootView;
    this.recyclerContent = recyclerContent;
    this.recyclerTop = recyclerTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; parent, if given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_nav1, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView runs on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNav1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // recycler_content is checked before recycler_top. If both are missing, the exception names
    // recycler_content.
    missingId: {
      id = R.id.recycler_content;
      WrapContentRecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.recycler_top;
      WrapContentRecyclerView recyclerTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentNav1Binding((LinearLayout) rootView, recyclerContent, recyclerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
