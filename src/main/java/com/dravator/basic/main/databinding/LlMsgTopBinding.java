/*
 * Exposes nine required views of a message header layout rooted in a LinearLayout: three
 * LinearLayout sections, three RelativeLayout containers and three TextViews paired by the
 * suffixes 1 to 3. inflate feeds its root into bind, which resolves the views in declaration order
 * and builds the binding only when every one is present. The first missing id ends the search and
 * is reported in a NullPointerException, so later ids are never checked.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class LlMsgTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final RelativeLayout rlReadCount1;

  @NonNull
  public final RelativeLayout rlReadCount2;

  @NonNull
  public final RelativeLayout rlReadCount3;

  @NonNull
  public final TextView tvReadCount1;

  @NonNull
  public final TextView tvReadCount2;

  @NonNull
  public final TextView tvReadCount3;

  private LlMsgTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llKefu, @NonNull LinearLayout llMsg,
      @NonNull RelativeLayout rlReadCount1, @NonNull RelativeLayout rlReadCount2,
      @NonNull RelativeLayout rlReadCount3, @NonNull TextView tvReadCount1,
      @NonNull TextView tvReadCount2, @NonNull TextView tvReadCount3) {
    this.rootView = rootView;
    this.llAction = llAction;
    this.llKefu = llKefu;
    this.llMsg = llMsg;
    this.rlReadCount1 = rlReadCount1;
    this.rlReadCount2 = rlReadCount2;
    this.rlReadCount3 = rlReadCount3;
    this.tvReadCount1 = tvReadCount1;
    this.tvReadCount2 = tvReadCount2;
    this.tvReadCount3 = tvReadCount3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlMsgTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlMsgTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by addView so the flag controls
    // it, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ll_msg_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlMsgTopBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Checks run top to bottom: if ll_msg and tv_read_count3 are both missing, the break at
      // ll_msg fires and the message names ll_msg, not tv_read_count3.
      id = R.ResourceIds.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.ResourceIds.ll_kefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.ResourceIds.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      // The three read count containers are checked before their text views, so a layout missing
      // rl_read_count2 fails there even if every text view exists.
      id = R.ResourceIds.rl_read_count1;
      RelativeLayout rlReadCount1 = ViewBindings.findChildViewById(rootView, id);
      if (rlReadCount1 == null) {
        break missingId;
      }

      id = R.ResourceIds.rl_read_count2;
      RelativeLayout rlReadCount2 = ViewBindings.findChildViewById(rootView, id);
      if (rlReadCount2 == null) {
        break missingId;
      }

      id = R.ResourceIds.rl_read_count3;
      RelativeLayout rlReadCount3 = ViewBindings.findChildViewById(rootView, id);
      if (rlReadCount3 == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_read_count1;
      TextView tvReadCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount1 == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_read_count2;
      TextView tvReadCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount2 == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_read_count3;
      TextView tvReadCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount3 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LlMsgTopBinding((LinearLayout) rootView, llAction, llKefu, llMsg, rlReadCount1,
          rlReadCount2, rlReadCount3, tvReadCount1, tvReadCount2, tvReadCount3);
    }
    // id still holds whichever of the nine ids was tried last, and getResourceName makes it
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
