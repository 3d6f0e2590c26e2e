/*
 * Connects MainFragment's view fields to the views of its layout, and later releases them. The
 * constructor fills every field from the given source view, and unbind sets the same fields back
 * to null. The target field doubles as the bound state: unbind clears it first and throws if it is
 * already clear, so the bindings can be cleared only once.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.basic.main.widget.MainViewPager;

/**
 * Binds the views of MainFragment's layout into its fields and clears them again in unbind (the
 * form ButterKnife generates; MainCanKaoFragment_ViewBinding extends it).
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings have been
   * cleared.
   */
  public MainFragment target;

  /**
   * Each lookup throws if its id is not under source. Its message uses the quoted field
   * description so the failing field can be identified. Fields taken with findRequiredView stay
   * plain View, while findRequiredViewAsType also casts to the given class and throws if the view
   * is of another type.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.classicsHeader = Utils.findRequiredView(source, R.id.classics_header, "field 'classicsHeader'");
    target.customTitleBar = Utils.findRequiredViewAsType(source, R.id.customTitleBar, "field 'customTitleBar'", CustomTitleBar.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    target.mTipsText = Utils.findRequiredViewAsType(source, R.id.mTipsText, "field 'mTipsText'", TextView.class);
    target.refreshImg = Utils.findRequiredViewAsType(source, R.id.refreshImg, "field 'refreshImg'", ImageView.class);
    target.refreshLabel = Utils.findRequiredViewAsType(source, R.id.refreshLabel, "field 'refreshLabel'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshLayoutView = Utils.findRequiredView(source, R.id.refreshLayoutView, "field 'refreshLayoutView'");
    target.secondBgImg = Utils.findRequiredViewAsType(source, R.id.secondBgImg, "field 'secondBgImg'", ImageView.class);
    target.secondFloorContent = Utils.findRequiredView(source, R.id.secondFloorContent, "field 'secondFloorContent'");
    target.srlLeader = Utils.findRequiredViewAsType(source, R.id.srlLeader, "field 'srlLeader'", TwoLevelHeader.class);
    target.toHomeText = Utils.findRequiredView(source, R.id.toHomeText, "field 'toHomeText'");
    target.topImg = Utils.findRequiredView(source, R.id.topImg, "field 'topImg'");
    target.twoLabelText = Utils.findRequiredViewAsType(source, R.id.twoLabelText, "field 'twoLabelText'", TextView.class);
    target.twoLevelImg = Utils.findRequiredViewAsType(source, R.id.twoLevelImg, "field 'twoLevelImg'", ImageView.class);
    target.twoLevelLayout = Utils.findRequiredView(source, R.id.twoLevelLayout, "field 'twoLevelLayout'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MainViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails even if code below throws part way.
    this.target = null;

    // Nulling every field releases MainFragment's references to the layout's views; each one
    // assigned in the constructor is cleared here.
    target.classicsHeader = null;
    target.customTitleBar = null;
    target.emptyLayout = null;
    target.ivPublish = null;
    target.mTipsText = null;
    target.refreshImg = null;
    target.refreshLabel = null;
    target.refreshLayout = null;
    target.refreshLayoutView = null;
    target.secondBgImg = null;
    target.secondFloorContent = null;
    target.srlLeader = null;
    target.toHomeText = null;
    target.topImg = null;
    target.twoLabelText = null;
    target.twoLevelImg = null;
    target.twoLevelLayout = null;
    target.viewPager = null;
  }
}
