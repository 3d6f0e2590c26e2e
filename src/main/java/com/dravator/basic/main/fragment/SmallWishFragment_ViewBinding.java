/*
 * Connects a SmallWishFragment to its inflated view: the constructor finds the splash image view
 * in the source view and stores it in the fragment's imageView field, and unbind later clears that
 * field.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class SmallWishFragment_ViewBinding implements Unbinder {
  public SmallWishFragment target;

  @UiThread
  public SmallWishFragment_ViewBinding(SmallWishFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_splash_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallWishFragment target = this.target;
    // unbind works once, because the first call nulls target and every later call lands on this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
