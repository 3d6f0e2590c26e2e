/*
 * Gives typed access to the views of the item_public_pic3 layout, which adds three numbered image
 * slots to the title, date, nickname, public-name, user and bottom views. The inflate overloads
 * inflate the layout and hand the root to bind. bind searches the children in a fixed order, wraps
 * the bottom child in an ItemActionBottomBinding, and builds the instance only when all thirteen
 * child views are found. A missing view makes bind throw a NullPointerException naming its ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemPublicPic3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemActionBottomBinding bottom;

  /**
   * Slot containers numbered 1 to 3, matching ivNewsPic1 to ivNewsPic3 by number. The binding
   * stores each layout and each image as a separate field and does not check that an image sits
   * inside its layout.
   */
  @NonNull
  public final ConstraintLayout ivNewsLayout1;

  @NonNull
  public final ConstraintLayout ivNewsLayout2;

  @NonNull
  public final ConstraintLayout ivNewsLayout3;

  @NonNull
  public final RCImageView ivNewsPic1;

  @NonNull
  public final RCImageView ivNewsPic2;

  @NonNull
  public final RCImageView ivNewsPic3;

  @NonNull
  public final ImageView ivUser;

  /**
   * Found under news_summary_photo_iv_group. Like the slots it is required, so a layout variant
   * without it cannot be bound.
   */
  @NonNull
  public final LinearLayout newsSummaryPhotoIvGroup;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPublicName;

  @NonNull
  public final TextView tvTitle;

  private ItemPublicPic3Binding(@NonNull LinearLayout rootView,
      @NonNull ItemActionBottomBinding bottom, @NonNull ConstraintLayout ivNewsLayout1,
      @NonNull ConstraintLayout ivNewsLayout2, @NonNull ConstraintLayout ivNewsLayout3,
      @NonNull RCImageView ivNewsPic1, @NonNull RCImageView ivNewsPic2,
      @NonNull RCImageView ivNewsPic3, @NonNull ImageView ivUser,
      @NonNull LinearLayout newsSummaryPhotoIvGroup, @NonNull TextView tvDate,
      @NonNull TextView tvNickName, @NonNull TextView tvPublicName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivNewsLayout1 = ivNewsLayout1;
    this.ivNewsLayout2 = ivNewsLayout2;
    this.ivNewsLayout3 = ivNewsLayout3;
    this.ivNewsPic1 = ivNewsPic1;
    this.ivNewsPic2 = ivNewsPic2;
    this.ivNewsPic3 = ivNewsPic3;
    this.ivUser = ivUser;
    this.newsSummaryPhotoIvGroup = newsSummaryPhotoIvGroup;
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
  public static ItemPublicPic3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicPic3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to inflate is always false, so the returned view is the layout root
    // that bind expects. When attachToParent is true, the root is added to parent afterwards,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_public_pic3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicPic3Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search and read only after a break, so the message reports the
    // first absent view in lookup order. If every view before news_summary_photo_iv_group is found
    // but that group is absent, the four text-view checks are skipped and the group is named.
    missingId: {
      id = R.ViewIds.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The nested binding is built as soon as bottom is found, before the other views are
      // checked. Any failure inside ItemActionBottomBinding.bind therefore surfaces before a
      // missing later view would.
      ItemActionBottomBinding bindingBottom = ItemActionBottomBinding.bind(bottom);

      id = R.ViewIds.iv_news_layout1;
      ConstraintLayout ivNewsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsLayout1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_news_layout2;
      ConstraintLayout ivNewsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsLayout2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_news_layout3;
      ConstraintLayout ivNewsLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsLayout3 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_news_pic1;
      RCImageView ivNewsPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPic1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_news_pic2;
      RCImageView ivNewsPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPic2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_news_pic3;
      RCImageView ivNewsPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPic3 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.ViewIds.news_summary_photo_iv_group;
      LinearLayout newsSummaryPhotoIvGroup = ViewBindings.findChildViewById(rootView, id);
      if (newsSummaryPhotoIvGroup == null) {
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

      // Only now is the root cast to LinearLayout, after every child lookup has passed.
      return new ItemPublicPic3Binding((LinearLayout) rootView, bindingBottom, ivNewsLayout1,
          ivNewsLayout2, ivNewsLayout3, ivNewsPic1, ivNewsPic2, ivNewsPic3, ivUser,
          newsSummaryPhotoIvGroup, tvDate, tvNickName, tvPublicName, tvTitle);
    }
    // Converts the stored numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
