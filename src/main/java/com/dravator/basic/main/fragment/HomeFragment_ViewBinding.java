/*
 * Looks up each view the home fragment uses in its inflated layout and stores it in the fragment's
 * fields, then clears them all again on unbind. The constructor must run on the UI thread with a
 * view tree that holds every listed id. A missing id, or a view of another type, makes the lookup
 * throw, so binding fails as a whole rather than leaving some fields null. The fragment stays in
 * target until unbind, which nulls target first and then every field it set.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.HomeTitleBar;
import com.dravator.basic.main.widget.HomeViewPager;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'titleBar'", HomeTitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HomeViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This is bound with findRequiredView and no type, so the field takes the view as found. The
    // same holds for secondFloorContent, topImg, toHomeText, refreshLayoutView and twoLevelLayout.
    target.classicsHeader = Utils.findRequiredView(source, R.id.classics_header, "field 'classicsHeader'");
    target.srlLeader = Utils.findRequiredViewAsType(source, R.id.srl_header, "field 'srlLeader'", TwoLevelHeader.class);
    target.secondFloorContent = Utils.findRequiredView(source, R.id.second_floor_content, "field 'secondFloorContent'");
    target.topImg = Utils.findRequiredView(source, R.id.iv_top_img, "field 'topImg'");
    target.secondBgImg = Utils.findRequiredViewAsType(source, R.id.iv_second_bg, "field 'secondBgImg'", ImageView.class);
    target.toHomeText = Utils.findRequiredView(source, R.id.tv_to_home, "field 'toHomeText'");
    target.refreshLayoutView = Utils.findRequiredView(source, R.id.ll_refresh, "field 'refreshLayoutView'");
    target.twoLevelLayout = Utils.findRequiredView(source, R.id.ll_two_level, "field 'twoLevelLayout'");
    target.twoLabelText = Utils.findRequiredViewAsType(source, R.id.tv_two_label, "field 'twoLabelText'", TextView.class);
    target.refreshLabel = Utils.findRequiredViewAsType(source, R.id.tv_refresh_label, "field 'refreshLabel'", TextView.class);
    target.refreshImg = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'refreshImg'", ImageView.class);
    target.twoLevelImg = Utils.findRequiredViewAsType(source, R.id.iv_two_level, "field 'twoLevelImg'", ImageView.class);
    target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'mTipsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the fields below can still be cleared after this.target
    // is set to null.
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference is released so the fragment holds no part of the old layout once its
    // view is gone. This list must match the constructor field for field.
    target.rootView = null;
    target.titleBar = null;
    target.viewPager = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.classicsHeader = null;
    target.srlLeader = null;
    target.secondFloorContent = null;
    target.topImg = null;
    target.secondBgImg = null;
    target.toHomeText = null;
    target.refreshLayoutView = null;
    target.twoLevelLayout = null;
    target.twoLabelText = null;
    target.refreshLabel = null;
    target.refreshImg = null;
    target.twoLevelImg = null;
    target.mTipsText = null;
  }
}
