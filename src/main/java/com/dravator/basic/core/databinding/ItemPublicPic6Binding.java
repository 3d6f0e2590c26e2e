/*
 * Gives typed access to the views of the item_public_pic6 layout: six numbered image slots and two
 * photo groups, along with the title, date, nickname, public-name, user and bottom views. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds the twenty child
 * views one by one, wraps the bottom one in an ItemActionBottomBinding, and only then constructs
 * the instance. Any absent view makes bind throw a NullPointerException that names it, so callers
 * never get a partly filled binding.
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

public final class ItemPublicPic6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemActionBottomBinding bottom;

  /**
   * The six slot containers. Each ivNewsLayoutN shares its number with ivNewsPicN, but the binding
   * keeps them as independent fields, so code that updates a slot reaches the layout and the image
   * through separate fields.
   */
  @NonNull
  public final ConstraintLayout ivNewsLayout1;

  @NonNull
  public final ConstraintLayout ivNewsLayout2;

  @NonNull
  public final ConstraintLayout ivNewsLayout3;

  @NonNull
  public final ConstraintLayout ivNewsLayout4;

  @NonNull
  public final ConstraintLayout ivNewsLayout5;

  @NonNull
  public final ConstraintLayout ivNewsLayout6;

  /**
   * Image views for the six slots, all required. A layout variant with fewer than six pictures
   * fails bind rather than leaving later fields null.
   */
  @NonNull
  public final RCImageView ivNewsPic1;

  @NonNull
  public final RCImageView ivNewsPic2;

  @NonNull
  public final RCImageView ivNewsPic3;

  @NonNull
  public final RCImageView ivNewsPic4;

  @NonNull
  public final RCImageView ivNewsPic5;

  @NonNull
  public final RCImageView ivNewsPic6;

  @NonNull
  public final ImageView ivUser;

  /**
   * Two photo groups, found under news_summary_photo_iv_group and news_summary_photo_iv_group2.
   * The one without a suffix is looked up first, so if both are absent the message names that one.
   */
  @NonNull
  public final LinearLayout newsSummaryPhotoIvGroup;

  @NonNull
  public final LinearLayout newsSummaryPhotoIvGroup2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPublicName;

  @NonNull
  public final TextView tvTitle;

  private ItemPublicPic6Binding(@NonNull LinearLayout rootView,
      @NonNull ItemActionBottomBinding bottom, @NonNull ConstraintLayout ivNewsLayout1,
      @NonNull ConstraintLayout ivNewsLayout2, @NonNull ConstraintLayout ivNewsLayout3,
      @NonNull ConstraintLayout ivNewsLayout4, @NonNull ConstraintLayout ivNewsLayout5,
      @NonNull ConstraintLayout ivNewsLayout6, @NonNull RCImageView ivNewsPic1,
      @NonNull RCImageView ivNewsPic2, @NonNull RCImageView ivNewsPic3,
      @NonNull RCImageView ivNewsPic4, @NonNull RCImageView ivNewsPic5,
      @NonNull RCImageView ivNewsPic6, @NonNull ImageView ivUser,
      @NonNull LinearLayout newsSummaryPhotoIvGroup,
      @NonNull LinearLayout newsSummaryPhotoIvGroup2, @NonNull TextView tvDate,
      @NonNull TextView tvNickName, @NonNull TextView tvPublicName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivNewsLayout1 = ivNewsLayout1;
    this.ivNewsLayout2 = ivNewsLayout2;
    this.ivNewsLayout3 = ivNewsLayout3;
    this.ivNewsLayout4 = ivNewsLayout4;
    this.ivNewsLayout5 = ivNewsLayout5;
    this.ivNewsLayout6 = ivNewsLayout6;
    this.ivNewsPic1 = ivNewsPic1;
    this.ivNewsPic2 = ivNewsPic2;
    this.ivNewsPic3 = ivNewsPic3;
    this.ivNewsPic4 = ivNewsPic4;
    this.ivNewsPic5 = ivNewsPic5;
    this.ivNewsPic6 = ivNewsPic6;
    this.ivUser = ivUser;
    this.newsSummaryPhotoIvGroup = newsSummaryPhotoIvGroup;
    this.newsSummaryPhotoIvGroup2 = newsSummaryPhotoIvGroup2;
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
  public static ItemPublicPic6Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root is not attached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicPic6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so it returns the layout root for bind. Attaching,
    // when asked, is done below with addView, which needs a non-null parent. The binding is then
    // built after the root is already in the parent.
    View root = inflater.inflate(R.layout.item_public_pic6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicPic6Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the ID names, and id is reassigned before each one, so a break
    // leaves it at the first missing ID. For example, if iv_news_layout1 to iv_news_layout5 exist
    // but iv_news_layout6 does not, the error names iv_news_layout6 and none of the pictures,
    // groups or text views are searched.
    missingId: {
      id = R.ViewIds.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // Built right after bottom is found, so the nested binding exists before the remaining
      // nineteen lookups run. If a later view is missing, it is dropped along with everything else
      // and never returned.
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

      id = R.ViewIds.iv_news_layout4;
      ConstraintLayout ivNewsLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsLayout4 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_news_layout5;
      ConstraintLayout ivNewsLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsLayout5 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_news_layout6;
      ConstraintLayout ivNewsLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsLayout6 == null) {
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

      id = R.ViewIds.iv_news_pic4;
      RCImageView ivNewsPic4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPic4 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_news_pic5;
      RCImageView ivNewsPic5 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPic5 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_news_pic6;
      RCImageView ivNewsPic6 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPic6 == null) {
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

      id = R.ViewIds.news_summary_photo_iv_group2;
      LinearLayout newsSummaryPhotoIvGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (newsSummaryPhotoIvGroup2 == null) {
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

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all twenty lookups have passed.
      return new ItemPublicPic6Binding((LinearLayout) rootView, bindingBottom, ivNewsLayout1,
          ivNewsLayout2, ivNewsLayout3, ivNewsLayout4, ivNewsLayout5, ivNewsLayout6, ivNewsPic1,
          ivNewsPic2, ivNewsPic3, ivNewsPic4, ivNewsPic5, ivNewsPic6, ivUser, newsSummaryPhotoIvGroup,
          newsSummaryPhotoIvGroup2, tvDate, tvNickName, tvPublicName, tvTitle);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception message shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
