/*
 * Wraps the item_pop_news layout and holds typed references to its root ConstraintLayout and eight
 * child views, so callers don't have to look them up again. inflate builds the view tree without
 * letting the inflater attach it, adds it to the parent itself if asked, and then passes the root
 * to bind. bind looks up each required id in a fixed order. It either builds the instance or
 * throws with the name of the first view it could not find. All fields are final and are set once
 * in the private constructor.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

public final class ItemPopNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardPop;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A ConstraintLayout Group is a helper that acts on the views it references, not a container
   * that holds children.
   */
  @NonNull
  public final Group gridView;

  @NonNull
  public final ImageView groupIvArrow;

  @NonNull
  public final TextView groupTvTitle;

  @NonNull
  public final View groupVBac;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  private ItemPopNewsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardPop,
      @NonNull ConstraintLayout clRoot, @NonNull Group gridView, @NonNull ImageView groupIvArrow,
      @NonNull TextView groupTvTitle, @NonNull View groupVBac, @NonNull ImageView ivClose,
      @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.cardPop = cardPop;
    this.clRoot = clRoot;
    this.gridView = gridView;
    this.groupIvArrow = groupIvArrow;
    this.groupTvTitle = groupTvTitle;
    this.groupVBac = groupVBac;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than the parent, which is
    // the view bind needs; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_pop_news, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopNewsBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message
    String missingId;
    // The labelled block lets each failed lookup jump past the constructor to the throw, with
    // missingId still holding the name assigned just before. For example, if card_pop is found but
    // cl_root is not, missingId is "clRoot" at the break.
    missingId: {
      missingId = "cardPop";
      CardView cardPop = rootView.findViewById(R.id.card_pop);
      if (cardPop == null) {
        break missingId;
      }

      missingId = "clRoot";
      ConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "gridView";
      Group gridView = rootView.findViewById(R.id.grid_view);
      if (gridView == null) {
        break missingId;
      }

      missingId = "groupIvArrow";
      ImageView groupIvArrow = rootView.findViewById(R.id.group_iv_arrow);
      if (groupIvArrow == null) {
        break missingId;
      }

      missingId = "groupTvTitle";
      TextView groupTvTitle = rootView.findViewById(R.id.group_tv_title);
      if (groupTvTitle == null) {
        break missingId;
      }

      missingId = "groupVBac";
      View groupVBac = rootView.findViewById(R.id.group_v_bac);
      if (groupVBac == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivPic";
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      // The cast expects bind to receive the layout's root, which is a ConstraintLayout; any other
      // view type causes a ClassCastException.
      return new ItemPopNewsBinding((ConstraintLayout) rootView, cardPop, clRoot, gridView,
          groupIvArrow, groupTvTitle, groupVBac, ivClose, ivPic);
    }
    // Reached only through a break, because a full set of lookups returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
