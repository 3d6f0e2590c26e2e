/*
 * Looks up the question form's views by id in a root view and stores them in the activity's
 * fields. It also wires the back button, the right-hand text button and the unit selector to the
 * activity's single onViewClicked handler. The constructor must run after the activity's layout is
 * set, because every lookup is required and fails when a view is missing or of another type.
 * unbind() later nulls every field and removes the three click listeners, and may be called only
 * once.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.module_politics.R;

/**
 * Binds the views and click handlers of PoliticAddQaActivity. unbind() releases them again.
 */
public class PoliticAddQaActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind(), which uses its null value to refuse a second
   * call.
   */
  public PoliticAddQaActivity target;

  /**
   * The clickable views, kept so unbind() can remove their listeners: view1 is left_btn, view2
   * right_tv and view3 tv_unit_selected.
   */
  public View view1;
  public View view2;
  public View view3;

  @UiThread
  public PoliticAddQaActivity_ViewBinding(PoliticAddQaActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticAddQaActivity_ViewBinding(final PoliticAddQaActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws when the id is absent from the root or the view
    // isn't of the class given; the quoted field name is what that error message reports.
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tvPublic'", TextView.class);
    target.openButton = Utils.findRequiredViewAsType(source, R.id.open_button, "field 'openButton'", MyToggleButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.clearTitle = Utils.findRequiredViewAsType(source, R.id.clear_title, "field 'clearTitle'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.clearName = Utils.findRequiredViewAsType(source, R.id.clear_name, "field 'clearName'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.clearPhone = Utils.findRequiredViewAsType(source, R.id.clear_phone, "field 'clearPhone'", ImageView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPublic = Utils.findRequiredViewAsType(source, R.id.rl_public, "field 'rlPublic'", RelativeLayout.class);
    target.rlComplainType = Utils.findRequiredViewAsType(source, R.id.rlComplainType, "field 'rlComplainType'", RelativeLayout.class);
    target.rvComplainType = Utils.findRequiredViewAsType(source, R.id.recyclerViewComplainType, "field 'rvComplainType'", RecyclerView.class);
    // A clickable view is fetched once, cast into its field, remembered for unbind(), and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    view1 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view itself, which is how one method can serve all
        // three buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit_selected, "field 'tvUnitSelected' and method 'onViewClicked'");
    target.tvUnitSelected = Utils.castView(view, R.id.tv_unit_selected, "field 'tvUnitSelected'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticAddQaActivity target = this.target;
    // A second unbind() fails here instead of dereferencing the already nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on, and makes
    // any later use of them fail at once with a null dereference.
    target.leftBtn = null;
    target.tvPublic = null;
    target.openButton = null;
    target.rightTv = null;
    target.titleTv = null;
    target.rlUnit = null;
    target.tvUnit = null;
    target.rlTitle = null;
    target.rlName = null;
    target.rlPhone = null;
    target.etTitle = null;
    target.clearTitle = null;
    target.etName = null;
    target.clearName = null;
    target.etPhone = null;
    target.recyclerView = null;
    target.etContent = null;
    target.clearPhone = null;
    target.tvLength = null;
    target.tvUnitSelected = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlPublic = null;
    target.rlComplainType = null;
    target.rvComplainType = null;

    // Listeners are removed before the references are dropped, since each listener holds the
    // activity as its target.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
