/*
 * Wraps the item_inner_msg1 layout: a LinearLayout root with an ImageView and a nested
 * LinearLayout. inflate builds the tree and hands it to bind. bind finds iv_img and then ll_see,
 * and throws NullPointerException naming the first one absent.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ItemInnerMsg1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llSee;

  private ItemInnerMsg1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llSee) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llSee = llSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerMsg1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerMsg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, and addView attaches the root only when asked, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inner_msg1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerMsg1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ResourceIds.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // If iv_img is found but ll_see is not, id holds ll_see at the break, and the message names
      // it.
      id = R.ResourceIds.ll_see;
      LinearLayout llSee = ViewBindings.findChildViewById(rootView, id);
      if (llSee == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemInnerMsg1Binding((LinearLayout) rootView, ivImg, llSee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
