/*
 * Fills AuthBindActivity's seven view fields by looking up each id in a source view, and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as the source,
 * so the content layout must already be set. No click listeners are attached here, because the
 * activity wires its own in initView2.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dravator.modle_media_certification.R;

import butterknife.internal.Utils;

public class AuthBindActivity_ViewBinding implements Unbinder {
  public AuthBindActivity target;

  @UiThread
  public AuthBindActivity_ViewBinding(AuthBindActivity target) {
    // The decor view contains the whole window content, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthBindActivity_ViewBinding(AuthBindActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails at bind time
    // instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The guard and the nulling of this.target make a second unbind throw instead of silently
    // clearing fields again.
    AuthBindActivity target = this.target;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.left_btn = null;
    target.title = null;
    target.tv_send = null;
    target.et_code = null;
    target.et_phone = null;
    target.submit = null;
  }
}
