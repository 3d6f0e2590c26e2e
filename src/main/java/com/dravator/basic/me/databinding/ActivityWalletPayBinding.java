/*
 * Binds a payment page rooted in a LinearLayout to ten required views plus one nested binding for
 * an included layout. bind looks up each child in declaration order and wraps the included root
 * with LayoutDeviceVerifyBinding.bind; only then does it construct this binding. A missing id ends
 * in a NullPointerException naming it. Both inflate overloads delegate to bind, so every field is
 * non-null once an instance is returned.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * View binding for the merchant payment page: payee, amount, coupons, pay type, device check.
 */
public final class ActivityWalletPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView couponRecycler;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final TextView tvPayType;

  /**
   * Holds a nested binding rather than a view; the included layout's root is reached through its
   * getRoot.
   */
  @NonNull
  public final LayoutDeviceVerifyBinding layoutDeviceVerify;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; bind is the only caller and passes views that have already been checked.
   */
  private ActivityWalletPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo, @NonNull TextView tvName, @NonNull EditText etPrice, @NonNull RelativeLayout rlContent, @NonNull RecyclerView couponRecycler, @NonNull TextView tvRealPrice, @NonNull LinearLayout llPayType, @NonNull ImageView ivPayType, @NonNull TextView tvPayType, @NonNull LayoutDeviceVerifyBinding layoutDeviceVerify, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.etPrice = etPrice;
    this.rlContent = rlContent;
    this.couponRecycler = couponRecycler;
    this.tvRealPrice = tvRealPrice;
    this.llPayType = llPayType;
    this.ivPayType = ivPayType;
    this.tvPayType = tvPayType;
    this.layoutDeviceVerify = layoutDeviceVerify;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes layout parameters. With
    // attachToParent true, addView is called and the parent must not be null.
    View root = inflater.inflate(R.layout.activity_wallet_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletPayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eleven lookups, so a missing tvSubmit is reported only
    // after the included layout has already been bound.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.couponRecycler;
      RecyclerView couponRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponRecycler == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.llPayType;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ivPayType;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.layoutDeviceVerify;
      // The included root is fetched as a plain View because it is handed to
      // LayoutDeviceVerifyBinding.bind instead of being stored directly.
      View layoutDeviceVerify_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceVerify_ == null) {
        break missingId;
      }
      // No catch surrounds this call, so anything it throws leaves this method at once. That
      // happens before tvSubmit is looked up and without going through the missingId path.
      LayoutDeviceVerifyBinding layoutDeviceVerify = LayoutDeviceVerifyBinding.bind(layoutDeviceVerify_);

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the page's root view is not a LinearLayout.
      return new ActivityWalletPayBinding((LinearLayout) rootView, ivLogo, tvName, etPrice, rlContent, couponRecycler, tvRealPrice, llPayType, ivPayType, tvPayType, layoutDeviceVerify, tvSubmit);
    }
    // The failing id is turned into its package:id/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
