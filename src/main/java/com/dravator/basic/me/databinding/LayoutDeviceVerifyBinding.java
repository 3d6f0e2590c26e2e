/*
 * Holds the two views of the layout_device_verify layout, a LinearLayout and a TextView, inside a
 * LinearLayout root. inflate creates the tree and passes it to bind, which resolves both by id
 * once and throws if either is absent.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * View binding for the device check row of the payment pages.
 */
public final class LayoutDeviceVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLayoutDevice;

  @NonNull
  public final TextView tvCheckUser;

  private LayoutDeviceVerifyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLayoutDevice, @NonNull TextView tvCheckUser) {
    this.rootView = rootView;
    this.llLayoutDevice = llLayoutDevice;
    this.tvCheckUser = tvCheckUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_device_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceVerifyBinding bind(@NonNull View rootView) {
    int id;
    // llLayoutDevice is looked up first, so if both are missing the message names it.
    missingId: {
      id = R.id.llLayoutDevice;
      // Searches the root's descendants and returns null when nothing has this id.
      LinearLayout llLayoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutDevice == null) {
        break missingId;
      }

      id = R.id.tvCheckUser;
      TextView tvCheckUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUser == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; the nested llLayoutDevice is a separate view.
      return new LayoutDeviceVerifyBinding((LinearLayout) rootView, llLayoutDevice, tvCheckUser);
    }
    // Turns the missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
