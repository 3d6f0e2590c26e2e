/*
 * Wraps the item_msg_recycler layout, whose root is a RelativeLayout, in an object that holds a
 * WrapContentRecyclerView and a TextView. The inflate methods inflate the layout and pass the root
 * to bind, which finds both children by id. bind throws an exception naming the first one missing,
 * and otherwise calls the private constructor.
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

import com.dravator.basic.common.widget.WrapContentRecyclerView;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R.ResourceIds;

public final class ItemMsgRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WrapContentRecyclerView recycler;

  @NonNull
  public final TextView tvTime;

  private ItemMsgRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull WrapContentRecyclerView recycler, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; with attachToParent true, addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is reported by its resource name.
    int id;
    // Checks recycler first and then tv_time. If recycler is absent, id stays ResourceIds.recycler
    // and tv_time is never searched.
    missingId: {
      id = ResourceIds.recycler;
      WrapContentRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemMsgRecyclerBinding((RelativeLayout) rootView, recycler, tvTime);
    }
    // Produces the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
