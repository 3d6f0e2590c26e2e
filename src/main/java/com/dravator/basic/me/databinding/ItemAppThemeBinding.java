/*
 * Keeps direct references to the views of the item_app_theme layout. Both inflate overloads build
 * the layout and pass its root to bind. bind looks up img, ivItemImage and tvName by ID, in that
 * order, and wraps them with the root in an immutable instance. If any of the three is absent, it
 * throws instead of returning a partial binding.
 */
package com.dravator.basic.me.databinding;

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

import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemAppThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView img;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvName;

  private ItemAppThemeBinding(@NonNull LinearLayout rootView, @NonNull RCImageView img,
      @NonNull ImageView ivItemImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.img = img;
    this.ivItemImage = ivItemImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params here; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_app_theme, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppThemeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID of the first view not found;
    // for example, it holds R.id.tvName when img and ivItemImage resolve but tvName does not.
    int id;
    missingId: {
      id = R.id.img;
      RCImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAppThemeBinding((LinearLayout) rootView, img, ivItemImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
