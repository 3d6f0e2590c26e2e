/*
 * Gives access to two TextViews, for comment and score, from a layout rooted in a LinearLayout. An
 * instance is built only by bind, reached directly or through either inflate method, and only when
 * both text views are found below the root.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class ItemActionBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvScore;

  /**
   * Private, so the static factories are the only way to get an instance, and each field they pass
   * in has already been checked non-null.
   */
  private ItemActionBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvComment,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created detached and without parent layout params, leaving its placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can report which one failed. With
      // tv_comment found and tv_score missing, the message names tv_score.
      id = R.ViewIds.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.ViewIds.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new ItemActionBottomBinding((LinearLayout) rootView, tvComment, tvScore);
    }
    // Resolves the numeric id to its resource name for the message. The exception carries that
    // name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
