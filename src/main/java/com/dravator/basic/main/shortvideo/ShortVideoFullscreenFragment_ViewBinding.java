/*
 * Extends the list fragment's view binding so it also looks up five views used only by the
 * fullscreen fragment: a MotionLayout, the navigation text, icon and container, and a
 * child-channel RecyclerView. This happens after the parent has bound the shared list views.
 * Unbinding clears these five fields first and then hands off to the parent, which clears the
 * rest.
 */
package com.dravator.basic.main.shortvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class ShortVideoFullscreenFragment_ViewBinding extends ShortVideoListFragment_ViewBinding {
  /**
   * Kept apart from the parent's target field, because that one is typed as
   * ShortVideoListFragment; it is nulled on unbind so that a second call can be detected.
   */
  public ShortVideoFullscreenFragment target2;

  @UiThread
  public ShortVideoFullscreenFragment_ViewBinding(ShortVideoFullscreenFragment target,
      View source) {
    // The parent binds the shared fields and the click listeners first; each required lookup below
    // throws if its id is missing or the view has another type.
    super(target, source);
    this.target2 = target;
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motionLayout, "field 'motionLayout'", MotionLayout.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tvNavigation, "field 'tvNavigation'", TextView.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.ivNavigation, "field 'ivNavigation'", ImageView.class);
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_child_channel_navigation, "field 'llNavigation'", LinearLayout.class);
    target.rvChildChannel = Utils.findRequiredViewAsType(source, R.id.recycler_view_child_channel, "field 'rvChildChannel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShortVideoFullscreenFragment target = this.target2;
    // A repeated unbind finds target2 already null and fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;
    target.motionLayout = null;
    target.tvNavigation = null;
    target.ivNavigation = null;
    target.llNavigation = null;
    target.rvChildChannel = null;
    // Runs last, so the parent's own already-cleared check comes after this class has released its
    // fields.
    super.unbind();
  }
}
