/*
 * The constructor runs the base binding first and then fills llSelect. unbind() nulls llSelect and
 * then calls the base unbind(), which releases the base's fields.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.dravator.basic.me.R;

/**
 * Binds the views of PresentListActivity on top of its base's. unbind() releases them again.
 */
public class PresentListActivity_ViewBinding extends AccountListBaseActivity_ViewBinding {
  /**
   * This is a separate field from the base class's target, so each level checks its own for a
   * repeated unbind().
   */
  public PresentListActivity target;

  @UiThread
  public PresentListActivity_ViewBinding(PresentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentListActivity_ViewBinding(PresentListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Kept as a plain View, with no cast and no listener.
    target.llSelect = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
  }

  @Override
  public void unbind() {
    PresentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelect = null;

    super.unbind();
  }
}
