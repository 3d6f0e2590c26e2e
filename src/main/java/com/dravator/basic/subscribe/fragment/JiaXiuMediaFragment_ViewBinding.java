/*
 * Connects JiaXiuMediaFragment's title container, tab indicator and pager fields to the views in a
 * given root. unbind() later nulls those fields so the views can be released. Construction and
 * unbind() are meant to happen once each, in that order.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravator.basic.subscribe.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the views and click handlers of JiaXiuMediaFragment. unbind() releases them again.
 */
public class JiaXiuMediaFragment_ViewBinding implements Unbinder {
  public JiaXiuMediaFragment target;

  @UiThread
  public JiaXiuMediaFragment_ViewBinding(final JiaXiuMediaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.llTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'llTitleContainer'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaXiuMediaFragment target = this.target;
    // A second unbind() fails here, because the target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeat call is caught by the check above.
    this.target = null;

    target.llTitleContainer = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
