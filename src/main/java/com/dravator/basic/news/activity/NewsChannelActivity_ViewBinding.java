/*
 * Connects the toolbar in NewsChannelActivity to onViewClicked through a debouncing click
 * listener, and unbind removes that listener and drops both references.
 */
package com.dravator.basic.news.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.news.R;

public class NewsChannelActivity_ViewBinding implements Unbinder {
  private NewsChannelActivity target;

  private View toolbar;

  @UiThread
  public NewsChannelActivity_ViewBinding(NewsChannelActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsChannelActivity_ViewBinding(final NewsChannelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    toolbar.setOnClickListener(null);
    toolbar = null;
  }
}
