/*
 * Binds item_news_hot_topic, a LinearLayout row holding an icon, a logo RCImageView, a
 * browse-count text and a title. inflate creates the view tree and bind resolves the four
 * children, throwing when any is absent.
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
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemNewsHotTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RCImageView ivLogo;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final TextView tvTitle;

  private ItemNewsHotTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RCImageView ivLogo, @NonNull TextView tvBrowseNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.tvBrowseNum = tvBrowseNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is left to the flag below, so the return
    // value is always the row itself.
    View root = inflater.inflate(R.layout.item_news_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHotTopicBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so on failure it names the child that was not found.
    int id;
    missingId: {
      id = R.ResourceIds.iv_icon;
      // findChildViewById returns null on a miss rather than throwing, which is why each result is
      // checked before moving on.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_logo;
      RCImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_browse_num;
      TextView tvBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseNum == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNewsHotTopicBinding((LinearLayout) rootView, ivIcon, ivLogo, tvBrowseNum,
          tvTitle);
    }
    // getResourceName turns the integer ID into its package-qualified resource name for the
    // message; the check order iv_icon, iv_logo, tv_browse_num, tv_title decides which name is
    // reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
