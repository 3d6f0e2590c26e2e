/*
 * Gives typed access to the views of the item_public_pic1 layout. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each required child by ID, wraps the bottom
 * child in an ItemActionBottomBinding, and calls the private constructor only after every lookup
 * succeeds. If any view is absent, bind throws instead of returning, so each field of a returned
 * instance is set.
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
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemPublicPic1Binding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * root of any other type ends in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemActionBottomBinding bottom;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPublicName;

  @NonNull
  public final TextView tvTitle;

  private ItemPublicPic1Binding(@NonNull LinearLayout rootView, @NonNull ItemActionBottomBinding bottom,
      @NonNull RCImageView ivImg, @NonNull ImageView ivUser, @NonNull TextView tvDate,
      @NonNull TextView tvNickName, @NonNull TextView tvPublicName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivImg = ivImg;
    this.ivUser = ivUser;
    this.tvDate = tvDate;
    this.tvNickName = tvNickName;
    this.tvPublicName = tvPublicName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicPic1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicPic1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root instead of the parent, while parent
    // still supplies layout params. Attaching is done by hand below, and with attachToParent true
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_public_pic1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicPic1Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id at the first ID not found. For
    // example, if bottom and iv_img are found but iv_user is not, the error names iv_user and the
    // later views are never searched.
    missingId: {
      id = R.ViewIds.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      ItemActionBottomBinding bindingBottom = ItemActionBottomBinding.bind(bottom);

      id = R.ViewIds.iv_img;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_public_name;
      TextView tvPublicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPublicPic1Binding((LinearLayout) rootView, bindingBottom, ivImg, ivUser, tvDate,
          tvNickName, tvPublicName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
