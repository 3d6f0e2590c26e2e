/*
 * Binds item_search_user_recommend, a LinearLayout row with an avatar ImageView and nick, fans and
 * follow TextViews. llRoot is not searched for but set to the root itself, so llRoot and getRoot
 * return the same object. Both inflate overloads end in bind, which throws naming the first
 * required child it cannot find.
 */
package com.dravator.basic.main.databinding;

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

import com.dravator.basic.main.R;

public final class ItemSearchUserRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Same instance as rootView, not a separate nested layout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvNick;

  private ItemSearchUserRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llRoot, @NonNull TextView tvFans,
      @NonNull TextView tvFollow, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llRoot = llRoot;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row, not parent, is returned; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_user_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ResourceIds.iv_avatar;
      // findChildViewById searches the root's children and their descendants but never matches the
      // root itself, so an ID on the root would not be found this way.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root layout itself serves as llRoot
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.ResourceIds.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as llRoot, after the earlier cast has already
      // checked it is a LinearLayout.
      return new ItemSearchUserRecommendBinding((LinearLayout) rootView, ivAvatar, llRoot, tvFans,
          tvFollow, tvNick);
    }
    // Example: if iv_avatar is found but tv_fans is not, id holds tv_fans's ID after the break and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
