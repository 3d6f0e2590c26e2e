/*
 * Fills ECardOpenActivity's view fields from a view tree and clears them again. The one-argument
 * constructor uses the window's decor view as that tree. Each lookup uses ButterKnife's
 * required-view helpers, which fail when the id is absent or the view has the wrong type. unbind
 * nulls target and then every bound field, and a second call throws IllegalStateException.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

/**
 * 用于绑定开通卡包余额的视图。
 * */
public class ECardOpenActivity_ViewBinding implements Unbinder {
  public ECardOpenActivity target;

  @UiThread
  public ECardOpenActivity_ViewBinding(ECardOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ECardOpenActivity_ViewBinding(ECardOpenActivity target, View source) {
    this.target = target;

    // The three panels are bound as plain View, so any view type fits. The text and edit fields
    // are checked against TextView or EditText.
    target.type0Layout = Utils.findRequiredView(source, R.id.ll_type0,
            "field 'type0Layout'");
    target.type1Layout = Utils.findRequiredView(source, R.id.ll_type1,
            "field 'type1Layout'");
    target.type2Layout = Utils.findRequiredView(source, R.id.ll_type2,
            "field 'type2Layout'");
    target.openText = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'openText'", TextView.class);
    target.bindText = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'bindText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneText'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    target.phoneLabelText = Utils.findRequiredViewAsType(source, R.id.tv_phone_label, "field 'phoneLabelText'", TextView.class);
    target.labelText = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'labelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final ECardOpenActivity kungfuActivity = target;
    // target is null only after an earlier unbind, so this check refuses a double clear.
    if (kungfuActivity == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }

    target = null;
    kungfuActivity.type0Layout = null;
    kungfuActivity.type1Layout = null;
    kungfuActivity.type2Layout = null;
    kungfuActivity.openText = null;
    kungfuActivity.bindText = null;
    kungfuActivity.phoneText = null;
    kungfuActivity.editText = null;
    kungfuActivity.phoneLabelText = null;
    kungfuActivity.labelText = null;
  }
}
