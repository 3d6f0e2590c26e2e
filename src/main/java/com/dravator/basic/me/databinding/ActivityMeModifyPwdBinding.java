/*
 * Holds the three password fields and the submit view of the change-password layout as final
 * fields. inflate creates the layout from its resource and hands the root to bind. bind looks up
 * the ids in order and throws a NullPointerException with the first missing one's name, so a
 * returned instance always has all four views.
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
 * View binding for the change-password form: old, new and repeated password.
 */
public final class ActivityMeModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwdAgain;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Three EditText parameters in a row. bind passes them in lookup order, so reordering them here
   * without changing the call would swap the fields with no compile error.
   */
  private ActivityMeModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etOldPwd, @NonNull EditText etNewPwd, @NonNull EditText etNewPwdAgain, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etOldPwd = etOldPwd;
    this.etNewPwd = etNewPwd;
    this.etNewPwdAgain = etNewPwdAgain;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so the return is the form's root.
    // Attaching happens only on request.
    View root = inflater.inflate(R.layout.activity_me_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeModifyPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etOldPwd;
      EditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.etNewPwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      // Looked up after etNewPwd, so if both new-password fields are missing, etNewPwd is the one
      // named.
      id = R.id.etNewPwdAgain;
      EditText etNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityMeModifyPwdBinding((LinearLayout) rootView, etOldPwd, etNewPwd, etNewPwdAgain, tvSubmit);
    }
    // Reached only through a break from the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
