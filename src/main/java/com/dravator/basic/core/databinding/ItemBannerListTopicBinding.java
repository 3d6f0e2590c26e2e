/*
 * Binds the item_banner_list_topic layout to typed fields for one image and two text views.
 * inflate creates the tree, attaches it by hand when asked, and always finishes through bind. bind
 * checks the children in a fixed order and either returns a fully populated holder or throws. No
 * field can be left null.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemBannerListTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitNum;

  private ItemBannerListTopicBinding(@NonNull RelativeLayout rootView, @NonNull RCImageView image,
      @NonNull TextView tvTitle, @NonNull TextView tvVisitNum) {
    this.rootView = rootView;
    this.image = image;
    this.tvTitle = tvTitle;
    this.tvVisitNum = tvVisitNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerListTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerListTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the same bind path serves both the attached and detached
    // cases. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_banner_list_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerListTopicBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The checks run image, then tv_title, then tv_visitNum, and only the first missing one is
    // reported. With both text views absent, the error names tv_title alone.
    missingId: {
      id = R.ViewIds.image;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_visitNum;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The root must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new ItemBannerListTopicBinding((RelativeLayout) rootView, image, tvTitle, tvVisitNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
