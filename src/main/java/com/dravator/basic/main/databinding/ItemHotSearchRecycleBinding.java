/*
 * Wraps the item_hot_search_recycle layout: a LinearLayout root holding a RecyclerView and two
 * TextViews. inflate passes the new tree to bind. bind checks recycler, tv_label and tv_refresh in
 * that order and throws, naming the first one missing. The root is stored twice: in the private
 * rootLayout returned by getRoot and in the public rootView field.
 */
package com.dravator.basic.main.databinding;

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

import com.dravator.basic.main.R;

public final class ItemHotSearchRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Refers to the same LinearLayout as rootLayout, because bind passes one cast root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRefresh;

  private ItemHotSearchRecycleBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recycler, @NonNull LinearLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvRefresh) {
    this.rootLayout = rootLayout;
    this.recycler = recycler;
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHotSearchRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_search_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchRecycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ResourceIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This cast runs after the recycler lookup, so a missing recycler is reported by id before a
      // root that is not a LinearLayout would raise ClassCastException.
      LinearLayout linearRoot = (LinearLayout) rootView;

      id = R.ResourceIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // linearRoot fills both the rootLayout and rootView arguments.
      return new ItemHotSearchRecycleBinding(linearRoot, recycler, linearRoot, tvLabel,
          tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
