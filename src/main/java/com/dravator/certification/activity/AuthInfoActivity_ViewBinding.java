/*
 * Binds AuthInfoActivity's back button and title fields from a source view and sends back-button
 * taps to target.onClick through a debouncing listener. unbind clears both fields and detaches the
 * listener, and it may be called only once.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.modle_media_certification.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthInfoActivity_ViewBinding implements Unbinder {
  public AuthInfoActivity target;

    /**
     * Kept so unbind can detach the listener after target.left_btn has already been set to null.
     */
    public View leftButtonView;

  @UiThread
  public AuthInfoActivity_ViewBinding(AuthInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthInfoActivity_ViewBinding(final AuthInfoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is separate from the cast so the raw view can take the click listener.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthInfoActivity target = this.target;
    // A second unbind throws because this.target was already set to null.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.left_btn = null;
    target.title_tv = null;

      // Detaching the listener stops later taps from reaching the released activity.
      leftButtonView.setOnClickListener(null);
      leftButtonView = null;
  }
}
