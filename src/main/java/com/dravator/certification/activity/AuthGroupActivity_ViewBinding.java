/*
 * Binds AuthGroupActivity's six view fields from a source view and routes taps on the back and
 * save views to target.onClick. Both clickable views are kept in this object's own fields, so
 * unbind can detach their listeners after it has cleared the target's fields. Clicks go through
 * DebouncingOnClickListener, and unbind works only once.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.modle_media_certification.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthGroupActivity_ViewBinding implements Unbinder {
  public AuthGroupActivity target;

    /**
     * Kept here because unbind sets target.left_btn and target.right_tv to null before it removes
     * the listeners.
     */
    public View leftButtonView;
    public View rightButtonView;

  @UiThread
  public AuthGroupActivity_ViewBinding(AuthGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthGroupActivity_ViewBinding(final AuthGroupActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps so the untyped view stays available for the
    // listener and for unbind. The message names both the field and the method that need this
    // view.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    leftButtonView = view;
    // The debouncing listener ignores a click that comes too soon after one it has already
    // handled, which guards against double save or double finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.elvGroup = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elvGroup'", ExpandableListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    // vLine is a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthGroupActivity target = this.target;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The activity's fields are cleared first; the listener views are still reachable through this
    // object's own references.
    target.left_btn = null;
    target.title_tv = null;
    target.right_tv = null;
    target.elvGroup = null;
    target.emptyView = null;
    target.vLine = null;

      // Removing the listeners stops these views from calling into the released activity.
      leftButtonView.setOnClickListener(null);
      leftButtonView = null;
      rightButtonView.setOnClickListener(null);
      rightButtonView = null;
  }
}
