/*
 * Binds item_plant_str, a LinearLayout containing one required TextView, tvLabel. The inflate
 * overloads build the view and call bind, which does a single lookup and throws if the label is
 * absent.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ItemPlantStrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemPlantStrBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantStrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here; attaching happens below and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_plant_str, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantStrBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the ID is used directly in both the lookup
    // and the error message.
    TextView tvLabel = ViewBindings.findChildViewById(rootView, R.ResourceIds.tv_label);
    if (tvLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.ResourceIds.tv_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout, matching the type getRoot returns.
    return new ItemPlantStrBinding((LinearLayout) rootView, tvLabel);
  }
}
