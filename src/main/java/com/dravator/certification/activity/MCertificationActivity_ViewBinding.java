/*
 * Binds the toolbar, back button and title view of MCertificationActivity by id and forwards
 * back-button clicks to its onClick through a debouncing listener. The back button is kept in
 * viewLeftBtn so unbind can detach its listener. unbind nulls the activity's three view fields and
 * throws if the bindings were already cleared.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.modle_media_certification.R;

public class MCertificationActivity_ViewBinding implements Unbinder {
  public MCertificationActivity target;

  public View viewLeftBtn;

  @UiThread
  public MCertificationActivity_ViewBinding(MCertificationActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MCertificationActivity_ViewBinding(final MCertificationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageView.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_tv is bound to the tvTitle field; a missing id or a view of another type makes this
    // throw.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.left_btn = null;
    target.tvTitle = null;

    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
  }
}
