/*
 * Binds the fragment_nav2 layout, a LinearLayout root with a single WrapContentRecyclerView under
 * the id recycler_content. The inflate overloads build the tree and call bind, which either
 * returns an instance with the list set or throws naming the missing id.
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

public final class FragmentNav2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentRecyclerView recyclerContent;

  private FragmentNav2Binding(@NonNull LinearLayout rootView,
      @NonNull WrapContentRecyclerView recyclerContent) {
    this.rootView = rootView;
    this.recyclerContent = recyclerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is not attached during inflation, so the returned view is the layout root; a parent
    // passed in only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_nav2, parent, false);
    // A true attach flag with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNav2Binding bind(@NonNull View rootView) {
    // Looks up the required child view; breaks out with its id if it is missing.
    int id;
    missingId: {
      id = R.id.recycler_content;
      WrapContentRecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new FragmentNav2Binding((LinearLayout) rootView, recyclerContent);
    }
    // The only id that can reach this point is recycler_content, shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
