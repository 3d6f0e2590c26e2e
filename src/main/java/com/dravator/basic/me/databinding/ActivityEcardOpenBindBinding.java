/*
 * Collects the seven child views of the e-card binding form: three edit fields and four text
 * views. inflate builds the layout and passes its root to bind. bind looks the ids up one after
 * another and builds the instance only if every view exists; otherwise it throws with the name of
 * the first missing id. All fields are public and final, and the instance holds no other state.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * View binding for the e-card bank card binding form.
 */
public final class ActivityEcardOpenBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Argument order matches the lookup order in bind. Swapping two same-typed arguments, such as
   * two EditTexts, would still compile but bind the wrong views.
   */
  private ActivityEcardOpenBindBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull TextView tvDocument, @NonNull EditText etCard, @NonNull EditText etPhone, @NonNull TextView tvSend, @NonNull TextView tvKefu, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvDocument = tvDocument;
    this.etCard = etCard;
    this.etPhone = etPhone;
    this.tvSend = tvSend;
    this.tvKefu = tvKefu;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcardOpenBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcardOpenBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the form's own root. The optional attach
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ecard_open_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcardOpenBindBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id set. A form missing both etPhone and tvKefu reports
    // etPhone, because it is looked up first.
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      TextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.etCard;
      EditText etCard = ViewBindings.findChildViewById(rootView, id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvKefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all seven views were found. The cast requires the root to be a
      // LinearLayout.
      return new ActivityEcardOpenBindBinding((LinearLayout) rootView, etName, tvDocument, etCard, etPhone, tvSend, tvKefu, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
