/*
 * Binds item_plant_lease, a LinearLayout row with a factory-area text, an RCImageView, a
 * WrapContentRecyclerView and address, price and title texts. inflate builds the tree and hands it
 * to bind, which looks up the six children in declared order and throws if one is missing, so a
 * returned binding has every field set.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.WrapContentRecyclerView;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemPlantLeaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved through the ID factoryArea, which unlike the other IDs here is not in snake case, so
   * the layout's ID and this lookup must change together.
   */
  @NonNull
  public final TextView factoryArea;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final WrapContentRecyclerView recycler;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemPlantLeaseBinding(@NonNull LinearLayout rootView, @NonNull TextView factoryArea,
      @NonNull RCImageView ivImg, @NonNull WrapContentRecyclerView recycler,
      @NonNull TextView tvAddress, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.factoryArea = factoryArea;
    this.ivImg = ivImg;
    this.recycler = recycler;
    this.tvAddress = tvAddress;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that creates the row with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false so the inflater returns the row; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_plant_lease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantLeaseBinding bind(@NonNull View rootView) {
    // Receives each ID just before its lookup, so it is always assigned by the time the error path
    // reads it.
    int id;
    missingId: {
      id = R.ResourceIds.factoryArea;
      TextView factoryArea = ViewBindings.findChildViewById(rootView, id);
      if (factoryArea == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_img;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.ResourceIds.recycler;
      WrapContentRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPlantLeaseBinding((LinearLayout) rootView, factoryArea, ivImg, recycler,
          tvAddress, tvPrice, tvTitle);
    }
    // Example: if recycler is absent, factoryArea and iv_img succeed, the third lookup breaks, and
    // the exception names the recycler ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
