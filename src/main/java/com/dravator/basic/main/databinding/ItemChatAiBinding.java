/*
 * Wraps the item_chat_ai layout, whose root is a RelativeLayout, in an object with one typed field
 * per child view. inflate builds the view tree and hands it to bind, and bind also accepts a tree
 * built elsewhere. bind looks up nine child views in a fixed order and creates the binding only
 * when every one is found; otherwise it throws, naming the first id that could not be found. After
 * the private constructor sets the fields, the object only holds those view references.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ItemChatAiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAcceptIng;

  @NonNull
  public final ImageView ivThoughtsVisible;

  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final LinearLayout llDeepThink;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDeepThink;

  @NonNull
  public final TextView tvDeepThinkAccept;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so instances come only from bind, which has already found each view and checked it is
   * not null.
   */
  private ItemChatAiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAcceptIng,
      @NonNull ImageView ivThoughtsVisible, @NonNull LinearLayout llAccept,
      @NonNull LinearLayout llDeepThink, @NonNull LinearLayout llTips, @NonNull TextView tvAccept,
      @NonNull TextView tvDeepThink, @NonNull TextView tvDeepThinkAccept,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivAcceptIng = ivAcceptIng;
    this.ivThoughtsVisible = ivThoughtsVisible;
    this.llAccept = llAccept;
    this.llDeepThink = llDeepThink;
    this.llTips = llTips;
    this.tvAccept = tvAccept;
    this.tvDeepThink = tvDeepThink;
    this.tvDeepThinkAccept = tvDeepThinkAccept;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so that its layout params shape the root, and
    // attaching is left to the explicit addView below. When attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_chat_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break carries the right id to the
      // message. For example, if ivAcceptIng and ivThoughtsVisible are found but llAccept is not,
      // id holds R.ResourceIds.llAccept when the block is left.
      id = R.ResourceIds.ivAcceptIng;
      ImageView ivAcceptIng = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptIng == null) {
        break missingId;
      }

      id = R.ResourceIds.ivThoughtsVisible;
      ImageView ivThoughtsVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivThoughtsVisible == null) {
        break missingId;
      }

      id = R.ResourceIds.llAccept;
      LinearLayout llAccept = ViewBindings.findChildViewById(rootView, id);
      if (llAccept == null) {
        break missingId;
      }

      id = R.ResourceIds.llDeepThink;
      LinearLayout llDeepThink = ViewBindings.findChildViewById(rootView, id);
      if (llDeepThink == null) {
        break missingId;
      }

      id = R.ResourceIds.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.ResourceIds.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.ResourceIds.tvDeepThink;
      TextView tvDeepThink = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepThink == null) {
        break missingId;
      }

      id = R.ResourceIds.tvDeepThinkAccept;
      TextView tvDeepThinkAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepThinkAccept == null) {
        break missingId;
      }

      id = R.ResourceIds.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException if it is not.
      return new ItemChatAiBinding((RelativeLayout) rootView, ivAcceptIng, ivThoughtsVisible,
          llAccept, llDeepThink, llTips, tvAccept, tvDeepThink, tvDeepThinkAccept, tvSend);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
