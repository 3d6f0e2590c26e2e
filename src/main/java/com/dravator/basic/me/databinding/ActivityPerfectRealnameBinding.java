/*
 * Binds a page rooted in a LinearLayout to nine required children: an image view, two edit fields,
 * a frame, four text views and a button. The inflate overloads build the view tree and hand its
 * root to bind. Only bind checks each child and then calls the private constructor, so every
 * public field is set and non-null once an instance exists.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * View binding for the real-name form: name, ID number, agreements, overseas link.
 */
public final class ActivityPerfectRealnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final FrameLayout flSelected;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvUserTerms;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvAbroad;

  private ActivityPerfectRealnameBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftBtn, @NonNull EditText edName, @NonNull EditText etIdcard, @NonNull FrameLayout flSelected, @NonNull TextView tvSelected, @NonNull TextView tvUserTerms, @NonNull TextView tvPrivacyAgreement, @NonNull Button btnLogin, @NonNull TextView tvAbroad) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.edName = edName;
    this.etIdcard = etIdcard;
    this.flSelected = flSelected;
    this.tvSelected = tvSelected;
    this.tvUserTerms = tvUserTerms;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.btnLogin = btnLogin;
    this.tvAbroad = tvAbroad;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers can use layout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectRealnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it. With
   * false, a given parent only shapes the root's layout parameters.
   */
  @NonNull
  public static ActivityPerfectRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_perfect_realname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectRealnameBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in the order the fields are declared, and id is rewritten before each. When
    // several views are missing, the message reports only the first in this order; for example,
    // etIdcard is reported before btnLogin.
    missingId: {
      id = R.id.leftBtn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.edName;
      // The generic lookup returns whatever view type is declared on the left, so a view under
      // this id that is not an EditText fails with ClassCastException at this assignment instead
      // of returning null.
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.etIdcard;
      EditText etIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etIdcard == null) {
        break missingId;
      }

      id = R.id.flSelected;
      FrameLayout flSelected = ViewBindings.findChildViewById(rootView, id);
      if (flSelected == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tvUserTerms;
      TextView tvUserTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTerms == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tvAbroad;
      TextView tvAbroad = ViewBindings.findChildViewById(rootView, id);
      if (tvAbroad == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityPerfectRealnameBinding((LinearLayout) rootView, leftBtn, edName, etIdcard, flSelected, tvSelected, tvUserTerms, tvPrivacyAgreement, btnLogin, tvAbroad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
