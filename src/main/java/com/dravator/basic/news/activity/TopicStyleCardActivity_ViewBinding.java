/*
 * Assigns TopicStyleCardActivity's two required views by id and type, and unbind clears those
 * fields so the activity no longer holds the views.
 */
package com.dravator.basic.news.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.news.R;

public class TopicStyleCardActivity_ViewBinding implements Unbinder {
  private TopicStyleCardActivity target;

  @UiThread
  public TopicStyleCardActivity_ViewBinding(TopicStyleCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicStyleCardActivity_ViewBinding(TopicStyleCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled, and a second unbind throws.
    TopicStyleCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
  }
}
