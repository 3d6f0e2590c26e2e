/*
 * Binds StyleCardMoreActivity's back button and title from the layout under the given root view,
 * and unbind() clears both fields.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class StyleCardMoreActivity_ViewBinding implements Unbinder {
  public StyleCardMoreActivity target;

  @UiThread
  public StyleCardMoreActivity_ViewBinding(StyleCardMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleCardMoreActivity_ViewBinding(StyleCardMoreActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another class throws during
    // construction.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.img_btn_left, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleCardMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind() throws instead of clearing the fields again.
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
  }
}
