/*
 * Binds eight fields of AuthInfoDetailActivity from a source view and gives the back button and
 * tv_copy debouncing listeners that call target.onClick, which tells them apart by id. Those two
 * views are also kept in this object's own fields, so unbind can detach their listeners after the
 * target's fields are cleared. The one-argument constructor searches the window's decor view, so
 * the content layout must already be set, and a second unbind throws.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.modle_media_certification.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthInfoDetailActivity_ViewBinding implements Unbinder {
  public AuthInfoDetailActivity target;

    public View leftButtonView;
    /**
     * Kept for the same reason as leftButtonView: target.tv_copy is already null when the
     * listeners are removed.
     */
    public View copyView;

  @UiThread
  public AuthInfoDetailActivity_ViewBinding(AuthInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthInfoDetailActivity_ViewBinding(final AuthInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the onClick method, since this view serves both.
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
    target.tv_media_name = Utils.findRequiredViewAsType(source, R.id.tv_media_name, "field 'tv_media_name'", TextView.class);
    target.tv_media_time = Utils.findRequiredViewAsType(source, R.id.tv_media_time, "field 'tv_media_time'", TextView.class);
    target.tv_auth_result = Utils.findRequiredViewAsType(source, R.id.tv_auth_result, "field 'tv_auth_result'", TextView.class);

    // The copy view follows the same lookup, cast and retain steps as the back button, so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.iv_media_head = Utils.findRequiredViewAsType(source, R.id.iv_media_head, "field 'iv_media_head'", ImageView.class);

    // The layout id tv_certification_classify is stored in the field classifyName; the id and the
    // field have different names.
    target.classifyName = Utils.findRequiredViewAsType(source, R.id.tv_certification_classify, "field 'classifyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target has
    // been set to null.
    AuthInfoDetailActivity target = this.target;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.left_btn = null;
    target.title_tv = null;
    target.tv_media_name = null;
    target.tv_media_time = null;
    target.tv_auth_result = null;
    target.tv_copy = null;
    target.iv_media_head = null;
    target.classifyName = null;

      // These use this object's own references, because target.left_btn and target.tv_copy were
      // set to null above.
      leftButtonView.setOnClickListener(null);
      leftButtonView = null;
      copyView.setOnClickListener(null);
      copyView = null;
  }
}
