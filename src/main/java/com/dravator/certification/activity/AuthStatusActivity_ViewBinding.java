/*
 * Binds AuthStatusActivity's six annotated view fields from a root view, which is the activity
 * window's decor view by default. Binding fails if any view is missing or has the wrong type. No
 * click listeners are set here, because the activity attaches its own in initView2. unbind sets
 * the fields to null and throws if it is called twice.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dravator.modle_media_certification.R;

import butterknife.internal.Utils;

public class AuthStatusActivity_ViewBinding implements Unbinder {
  public AuthStatusActivity target;

  @UiThread
  public AuthStatusActivity_ViewBinding(AuthStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthStatusActivity_ViewBinding(AuthStatusActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type differs from the requested class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_media_home = Utils.findRequiredViewAsType(source, R.id.tv_media_home, "field 'tv_media_home'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthStatusActivity target = this.target;
    // The target is cleared first, so a later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.left_btn = null;
    target.iv_img = null;
    target.tv_label = null;
    target.tv_desc = null;
    target.tv_media_home = null;
  }
}
