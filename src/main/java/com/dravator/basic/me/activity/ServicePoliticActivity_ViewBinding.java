/*
 * Binds ServicePoliticActivity's close icon, tab indicator and pager by id onto its fields, and
 * clears them again in unbind. Lookups run against the activity's decor view unless another root
 * is given, and each one throws if its id is missing or the view has another type. The close click
 * is not wired here; the activity sets that listener itself.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServicePoliticActivity_ViewBinding implements Unbinder {
  public ServicePoliticActivity target;

  @UiThread
  public ServicePoliticActivity_ViewBinding(ServicePoliticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePoliticActivity_ViewBinding(ServicePoliticActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_title, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePoliticActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
