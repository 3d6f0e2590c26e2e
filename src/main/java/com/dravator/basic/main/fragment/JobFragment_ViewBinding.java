/*
 * Binds the one ImageView the job fragment uses, looked up under the id tv_click, and clears it on
 * unbind. Binding throws if that id is missing or its view is not an ImageView.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class JobFragment_ViewBinding implements Unbinder {
  public JobFragment target;

  @UiThread
  public JobFragment_ViewBinding(JobFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
