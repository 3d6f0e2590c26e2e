/*
 * Exposes the image, the three TextViews and the root of layout item_search_service_content as
 * final fields. inflate builds the view tree and hands it to bind. bind looks up img, tv_clicks,
 * tv_remark and tv_title in that order and returns an instance only when all four are found.
 * Otherwise it throws NullPointerException carrying the resource name of the first missing id.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class ItemSearchServiceContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final TextView tvClicks;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchServiceContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout rlItemRoot, @NonNull TextView tvClicks, @NonNull TextView tvRemark,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.rlItemRoot = rlItemRoot;
    this.tvClicks = tvClicks;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchServiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchServiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters and makes root the
    // inflated view; attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_service_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchServiceContentBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by break at the first null lookup, with id still holding that lookup's id
    // for the message below.
    missingId: {
      id = R.ViewIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing; the cast fails with
      // ClassCastException if the root is another type.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.ViewIds.tv_clicks;
      TextView tvClicks = ViewBindings.findChildViewById(rootView, id);
      if (tvClicks == null) {
        break missingId;
      }

      id = R.ViewIds.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchServiceContentBinding((LinearLayout) rootView, img, rlItemRoot, tvClicks,
          tvRemark, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
