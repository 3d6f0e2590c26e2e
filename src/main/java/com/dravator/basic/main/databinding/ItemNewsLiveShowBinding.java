/*
 * Binds item_news_live_show, whose root is a RelativeLayout rather than a LinearLayout, holding an
 * image, a nested RelativeLayout content area, three label TextViews and a title. The inflate
 * overloads delegate to bind, which resolves the six children in order and throws naming the first
 * absent ID.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemNewsLiveShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView ivImg;

  /**
   * A second RelativeLayout found under the root by ID, distinct from rootView itself.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBackLabel;

  @NonNull
  public final TextView tvLiveLabel;

  @NonNull
  public final TextView tvPreLabel;

  @NonNull
  public final TextView tvTitle;

  private ItemNewsLiveShowBinding(@NonNull RelativeLayout rootView, @NonNull RCImageView ivImg,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvBackLabel,
      @NonNull TextView tvLiveLabel, @NonNull TextView tvPreLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlContent = rlContent;
    this.tvBackLabel = tvBackLabel;
    this.tvLiveLabel = tvLiveLabel;
    this.tvPreLabel = tvPreLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLiveShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLiveShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the row itself with parent-derived layout
    // parameters; addView then attaches when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_news_live_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLiveShowBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path reports the ID being searched at the moment
    // of the break.
    int id;
    missingId: {
      id = R.ResourceIds.iv_img;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.ResourceIds.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // Each of the three label lookups is required; a layout missing any of them fails binding
      // rather than leaving a null field.
      id = R.ResourceIds.tv_back_label;
      TextView tvBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLabel == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_live_label;
      TextView tvLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLabel == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_pre_label;
      TextView tvPreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPreLabel == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNewsLiveShowBinding((RelativeLayout) rootView, ivImg, rlContent, tvBackLabel,
          tvLiveLabel, tvPreLabel, tvTitle);
    }
    // Example: with iv_img and rl_content present but tv_back_label absent, the third lookup
    // breaks and the message carries tv_back_label's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
