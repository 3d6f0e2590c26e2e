/*
 * Binds the report screen's views to a LiveReportActivity by resource id: its title bar buttons,
 * two RecyclerViews, a text input and a count label. Each lookup casts to the field's type and
 * throws if the id is missing or the type does not match. unbind clears all seven fields and may
 * be called only once; this class sets no listeners.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class LiveReportActivity_ViewBinding implements Unbinder {
  public LiveReportActivity target;

  @UiThread
  public LiveReportActivity_ViewBinding(LiveReportActivity target) {
    // Searches from the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReportActivity_ViewBinding(LiveReportActivity target, View source) {
    this.target = target;

    // Every binding is required: one missing view aborts the whole constructor, which leaves the
    // fields bound before it set.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlPics = Utils.findRequiredViewAsType(source, R.id.rl_pics, "field 'rlPics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReportActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rlReason = null;
    target.etReason = null;
    target.tvNum = null;
    target.rlPics = null;
  }
}
