/*
 * Binds the input field and the submit text view of the canteen payment layout. inflate builds the
 * layout and passes its root to bind. bind looks up etInput and then tvSubmit, and constructs the
 * binding only when both are present.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * View binding for the canteen payment page: amount input.
 */
public final class ActivityCanteenQrPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * Looked up by id like the input, so bind requires this view as well, not only the input field.
   */
  @NonNull
  public final TextView tvSubmit;

  private ActivityCanteenQrPaymentBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanteenQrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanteenQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so LayoutInflater returns the layout's root
    // itself, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_canteen_qr_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCanteenQrPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      // A null here means tvSubmit is absent; the break carries that id to the throw below.
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityCanteenQrPaymentBinding((LinearLayout) rootView, etInput, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
