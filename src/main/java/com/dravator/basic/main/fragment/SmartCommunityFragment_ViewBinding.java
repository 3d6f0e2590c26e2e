/*
 * Links a SmartCommunityFragment to its view. The constructor looks up the splash image in the
 * source view and puts it in the fragment's imageView, which unbind sets back to null.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class SmartCommunityFragment_ViewBinding implements Unbinder {
  public SmartCommunityFragment target;

  @UiThread
  public SmartCommunityFragment_ViewBinding(SmartCommunityFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails at once if the layout has no image view with this id,
    // rather than leaving imageView null.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_splash_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartCommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
