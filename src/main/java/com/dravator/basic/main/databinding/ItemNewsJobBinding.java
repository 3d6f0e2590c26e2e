/*
 * Binds item_news_job, a LinearLayout row with a WrapContentRecyclerView and six TextViews.
 * Callers either inflate a fresh row, optionally attaching it, or call bind on an existing one;
 * both routes resolve the seven children in declaration order and fail fast on the first missing
 * one.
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

import com.dravator.basic.common.widget.WrapContentRecyclerView;
import com.dravator.basic.main.R;

public final class ItemNewsJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is not a TextView; the lookup's generic return type is inferred from this
   * declared type, so a view of another class under this ID would fail with ClassCastException.
   */
  @NonNull
  public final WrapContentRecyclerView recycler;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemNewsJobBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentRecyclerView recycler, @NonNull TextView tvAddress,
      @NonNull TextView tvGo, @NonNull TextView tvPrice, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvAddress = tvAddress;
    this.tvGo = tvGo;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsJobBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to build parameters from, and
    // the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_news_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsJobBinding bind(@NonNull View rootView) {
    // Records the last ID tried so the error path below can report it.
    int id;
    // Each lookup that returns null breaks out of this block; only when all seven succeed does
    // control reach the constructor.
    missingId: {
      id = R.ResourceIds.recycler;
      WrapContentRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemNewsJobBinding((LinearLayout) rootView, recycler, tvAddress, tvGo, tvPrice,
          tvTime, tvTitle, tvType);
    }
    // Example: a layout lacking tv_price but having the three views before it fails on the fourth
    // lookup, so the exception names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
