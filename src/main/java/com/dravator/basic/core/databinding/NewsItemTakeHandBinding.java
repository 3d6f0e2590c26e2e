/*
 * Wraps the news_item_take_hand layout so callers read typed public fields and getRoot instead of
 * calling findViewById repeatedly. Both inflate overloads build the hierarchy and hand it to bind,
 * so the check for missing views lives in one place. bind casts the root to CardView before any
 * child lookup. It then searches for each id in a fixed order and either returns a binding with
 * every view present or stops at the first absent id, throwing with that id's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class NewsItemTakeHandBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both constructor
   * parameters.
   */
  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final RCImageView ivCover;

  @NonNull
  public final ImageView ivPaiEdit;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvPaiPraiseCount;

  @NonNull
  public final TextView tvPaiVisitCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMask;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private NewsItemTakeHandBinding(@NonNull CardView rootView, @NonNull CardView cardViewContainer,
      @NonNull ImageView ivCalendar, @NonNull RCImageView ivCover, @NonNull ImageView ivPaiEdit,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llState,
      @NonNull TextView tvPaiPraiseCount, @NonNull TextView tvPaiVisitCount,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull View vMask) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.ivCalendar = ivCalendar;
    this.ivCover = ivCover;
    this.ivPaiEdit = ivPaiEdit;
    this.ivStatus = ivStatus;
    this.llState = llState;
    this.tvPaiPraiseCount = tvPaiPraiseCount;
    this.tvPaiVisitCount = tvPaiVisitCount;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTakeHandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTakeHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching LayoutParams. attach is false so
    // the call returns the layout root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.news_item_take_hand, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTakeHandBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing child view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a CardView fails here with ClassCastException
      // rather than with a missing-id message.
      CardView cardViewContainer = (CardView) rootView;

      id = R.ViewIds.iv_calendar;
      // Lookups run in field order, so if both iv_calendar and iv_cover are absent only
      // iv_calendar is reported.
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cover;
      RCImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.iv_pai_edit;
      ImageView ivPaiEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPaiEdit == null) {
        break missingId;
      }

      id = R.ViewIds.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.ViewIds.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pai_praise_count;
      TextView tvPaiPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiPraiseCount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pai_visit_count;
      TextView tvPaiVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiVisitCount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      return new NewsItemTakeHandBinding((CardView) rootView, cardViewContainer, ivCalendar, ivCover,
          ivPaiEdit, ivStatus, llState, tvPaiPraiseCount, tvPaiVisitCount, tvStatus, tvTitle,
          vMask);
    }
    // id still holds the failed lookup, since each success reassigns it before the next search.
    // getResourceName turns it into package:type/entry form and throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
