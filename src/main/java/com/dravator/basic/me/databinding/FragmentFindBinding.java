/*
 * Holds direct references to the views of the fragment_find layout: an EmptyLayout, two
 * RecyclerViews, a LinearLayout and a TextView. inflate builds the tree, attaches it to the parent
 * only if asked, and passes it to bind. bind looks each view up by id once and stores it in a
 * public final field. If any of the five is missing, bind throws instead of returning a partly
 * filled binding.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

/**
 * View binding for the find-users page: search results, recommended users.
 */
public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final RecyclerView recycler;

  private FragmentFindBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout emptyView, @NonNull RecyclerView recyclerSearch, @NonNull LinearLayout llRecommend, @NonNull TextView tvRefresh, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerSearch = recyclerSearch;
    this.llRecommend = llRecommend;
    this.tvRefresh = tvRefresh;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Keeps the id tried last, so on failure the message names the exact view that was not found.
    int id;
    // Each failed lookup breaks out of this block; the return inside is reached only when all five
    // views exist.
    missingId: {
      id = R.id.emptyView;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; a view of another type under this id fails the assignment with ClassCastException.
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerSearch;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.llRecommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentFindBinding((LinearLayout) rootView, emptyView, recyclerSearch, llRecommend, tvRefresh, recycler);
    }
    // Turns the numeric id into its resource name for the message; the exception thrown is a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
