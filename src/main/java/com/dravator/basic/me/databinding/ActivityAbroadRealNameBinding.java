/*
 * Holds typed references to the twenty-two views of the activity_abroad_real_name layout plus its
 * LinearLayout root. inflate() creates the layout and hands it to bind(), which looks up the views
 * one by one in field order and builds the binding only if every lookup succeeds. The first absent
 * id stops the search and is reported in a NullPointerException, so the ids and view types here
 * must match the layout.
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
 * View binding for the overseas real-name form: country, job, document type and number, name, the three photos, agreements.
 */
public final class ActivityAbroadRealNameBinding implements ViewBinding {
  /**
   * The root given to bind(), cast to LinearLayout; a different top element makes that cast throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * The five EditText fields come in the order etCountry, etJob, etDocumentType, etDocument,
   * etName, which is also the order in which bind() checks them.
   */
  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final EditText etDocumentType;

  @NonNull
  public final EditText etDocument;

  @NonNull
  public final EditText etName;

  /**
   * Each photo slot pairs a LinearLayout field with an ImageView field whose name adds 1:
   * llPhotoFront is the container type and llPhotoFront1 the image type.
   */
  @NonNull
  public final LinearLayout llPhotoFront;

  @NonNull
  public final ImageView llPhotoFront1;

  @NonNull
  public final LinearLayout llPhotoSchool;

  @NonNull
  public final ImageView llPhotoSchool1;

  @NonNull
  public final LinearLayout llPhotoCongye;

  @NonNull
  public final ImageView llPhotoCongye1;

  /**
   * llPhotoCongyeContent is a further LinearLayout, separate from llPhotoCongye and its ImageView.
   */
  @NonNull
  public final LinearLayout llPhotoCongyeContent;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final LinearLayout llClose;

  /**
   * flSelected and tvSelected are looked up separately by their own ids; bind() does not check
   * that one contains the other.
   */
  @NonNull
  public final FrameLayout flSelected;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvUserTerms;

  @NonNull
  public final TextView tvPrivacyAgreement;

  /**
   * btnLogin is the last view checked in bind(), so it is reported as missing only if all the
   * others were found.
   */
  @NonNull
  public final Button btnLogin;

  /**
   * Private, so instances come only from bind(); the argument order here must match bind()'s final
   * call.
   */
  private ActivityAbroadRealNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftBtn, @NonNull TextView tvTitle, @NonNull EditText etCountry, @NonNull EditText etJob, @NonNull EditText etDocumentType, @NonNull EditText etDocument, @NonNull EditText etName, @NonNull LinearLayout llPhotoFront, @NonNull ImageView llPhotoFront1, @NonNull LinearLayout llPhotoSchool, @NonNull ImageView llPhotoSchool1, @NonNull LinearLayout llPhotoCongye, @NonNull ImageView llPhotoCongye1, @NonNull LinearLayout llPhotoCongyeContent, @NonNull ImageView ivPhoto, @NonNull ImageView ivPhoto1, @NonNull LinearLayout llClose, @NonNull FrameLayout flSelected, @NonNull TextView tvSelected, @NonNull TextView tvUserTerms, @NonNull TextView tvPrivacyAgreement, @NonNull Button btnLogin) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.tvTitle = tvTitle;
    this.etCountry = etCountry;
    this.etJob = etJob;
    this.etDocumentType = etDocumentType;
    this.etDocument = etDocument;
    this.etName = etName;
    this.llPhotoFront = llPhotoFront;
    this.llPhotoFront1 = llPhotoFront1;
    this.llPhotoSchool = llPhotoSchool;
    this.llPhotoSchool1 = llPhotoSchool1;
    this.llPhotoCongye = llPhotoCongye;
    this.llPhotoCongye1 = llPhotoCongye1;
    this.llPhotoCongyeContent = llPhotoCongyeContent;
    this.ivPhoto = ivPhoto;
    this.ivPhoto1 = ivPhoto1;
    this.llClose = llClose;
    this.flSelected = flSelected;
    this.tvSelected = tvSelected;
    this.tvUserTerms = tvUserTerms;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // rootView is final, so every call returns the view that was passed to bind().
    return rootView;
  }

  @NonNull
  public static ActivityAbroadRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root unattached for the caller to place, for
    // example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbroadRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. When attachToParent is true, the root is added to
    // parent just below, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_abroad_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbroadRealNameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed. If etJob is absent, id is R.id.etJob and etDocumentType
    // onward are never searched.
    missingId: {
      id = R.id.leftBtn;
      // findChildViewById searches below rootView and returns null when no view has the id. A view
      // of another class under this id fails with ClassCastException at the assignment rather than
      // with the missing-view error.
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.etCountry;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etJob;
      EditText etJob = ViewBindings.findChildViewById(rootView, id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.etDocumentType;
      EditText etDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (etDocumentType == null) {
        break missingId;
      }

      id = R.id.etDocument;
      EditText etDocument = ViewBindings.findChildViewById(rootView, id);
      if (etDocument == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // From here the checks alternate between a LinearLayout container and the ImageView whose
      // name adds 1.
      id = R.id.llPhotoFront;
      LinearLayout llPhotoFront = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoFront == null) {
        break missingId;
      }

      id = R.id.llPhotoFront1;
      ImageView llPhotoFront1 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoFront1 == null) {
        break missingId;
      }

      id = R.id.llPhotoSchool;
      LinearLayout llPhotoSchool = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoSchool == null) {
        break missingId;
      }

      id = R.id.llPhotoSchool1;
      ImageView llPhotoSchool1 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoSchool1 == null) {
        break missingId;
      }

      id = R.id.llPhotoCongye;
      LinearLayout llPhotoCongye = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoCongye == null) {
        break missingId;
      }

      id = R.id.llPhotoCongye1;
      ImageView llPhotoCongye1 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoCongye1 == null) {
        break missingId;
      }

      id = R.id.llPhotoCongyeContent;
      LinearLayout llPhotoCongyeContent = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoCongyeContent == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhoto1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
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

      // Reached only when all twenty-two lookups returned views; rootView is cast here, not
      // earlier.
      return new ActivityAbroadRealNameBinding((LinearLayout) rootView, leftBtn, tvTitle, etCountry, etJob, etDocumentType, etDocument, etName, llPhotoFront, llPhotoFront1, llPhotoSchool, llPhotoSchool1, llPhotoCongye, llPhotoCongye1, llPhotoCongyeContent, ivPhoto, ivPhoto1, llClose, flSelected, tvSelected, tvUserTerms, tvPrivacyAgreement, btnLogin);
    }
    // Resolves the failing id to its resource name for the message; only that first missing view
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
