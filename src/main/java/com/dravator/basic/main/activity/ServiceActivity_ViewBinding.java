package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

/**
 * Unbinder for ServiceActivity. The constructor fills the activity's view fields (the back button,
 * the title and the content frame), and unbind() clears them again. unbind() may run only once.
 */
public class ServiceActivity_ViewBinding implements Unbinder {
  public ServiceActivity target;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    target.mImgBtn = Utils.findRequiredViewAsType(source, R.id.mImgBtn, "field 'mImgBtn'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBtn = null;
    target.mTvTitle = null;
    target.flContent = null;
  }
}
