/*
 * Binds the item_choose_address layout, whose LinearLayout root is exposed twice: as getRoot and
 * as itemView. inflate creates the tree and delegates to bind. bind takes itemView straight from
 * the root and then requires three text views by id. A missing text view aborts binding with an
 * exception naming the first absent id.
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

public final class ItemChooseAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvMainAddress;

  private ItemChooseAddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
      @NonNull TextView tvConfirm, @NonNull TextView tvDetailAddress,
      @NonNull TextView tvMainAddress) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvConfirm = tvConfirm;
    this.tvDetailAddress = tvDetailAddress;
    this.tvMainAddress = tvMainAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params while letting this method decide on
    // attachment. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAddressBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup because findChildViewById searches only
      // below the root. A root that is not a LinearLayout fails here, before any id is checked.
      LinearLayout itemView = (LinearLayout) rootView;

      // id is set before each search, so the throw after the block names exactly the lookup that
      // came back null.
      id = R.ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.ViewIds.tv_main_address;
      TextView tvMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAddress == null) {
        break missingId;
      }

      // rootView and itemView end up as the same object, so changing one changes what the other
      // returns.
      return new ItemChooseAddressBinding((LinearLayout) rootView, itemView, tvConfirm,
          tvDetailAddress, tvMainAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
