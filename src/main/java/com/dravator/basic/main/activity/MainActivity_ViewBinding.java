/*
 * Binds a MainActivity's views: a no-scroll view pager, a footer bar, several images and overlays,
 * and five tab buttons. Each lookup uses a resource id and throws if the id is missing or the view
 * has the wrong type. Every tab is kept in its own view field and gets a debouncing listener that
 * calls the activity's onClick with the tapped view, so the activity must tell the tabs apart by
 * the view it receives. unbind may run only once; it clears the activity's fields and then removes
 * all five listeners.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.main.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * view through view5 hold tabs 0 to 4 in order so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  public View view;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binding from the decor view needs the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'viewPagerMain'", NoScrollViewPager.class);
    target.footBarLayout = Utils.findRequiredViewAsType(source, R.id.ll_foot_bar, "field 'footBarLayout'", LinearLayout.class);
    // Fields bound with findRequiredView stay typed as plain View, so no cast is checked for them.
    target.secondFloorGlide = Utils.findRequiredView(source, R.id.second_floor_glide, "field 'secondFloorGlide'");
    target.secondFloorGuideImg = Utils.findRequiredViewAsType(source, R.id.iv_second_floor_guide, "field 'secondFloorGuideImg'", ImageView.class);
    target.actionGifImg = Utils.findRequiredViewAsType(source, R.id.iv_action_gif, "field 'actionGifImg'", ImageView.class);
    // Looked up once and used both for the typed field and for the listener; the description text
    // appears in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.tab_bar_0, "field 'tab_bar_0' and method 'onClick'");
    target.tab_bar_0 = Utils.castView(view, R.id.tab_bar_0, "field 'tab_bar_0'", TextView.class);
    // All five tab listeners call the same onClick; the debouncing wrapper turns rapid repeated
    // taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.tab_bar_1, "field 'tab_bar_1' and method 'onClick'");
    target.tab_bar_1 = Utils.castView(view2, R.id.tab_bar_1, "field 'tab_bar_1'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.tab_bar_2, "field 'tab_bar_2' and method 'onClick'");
    // tab_bar_2 is cast to ImageView, unlike the other four tabs, which are TextViews; the layout
    // must match this or the cast throws.
    target.tab_bar_2 = Utils.castView(view3, R.id.tab_bar_2, "field 'tab_bar_2'", ImageView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.tab_bar_3, "field 'tab_bar_3' and method 'onClick'");
    target.tab_bar_3 = Utils.castView(view4, R.id.tab_bar_3, "field 'tab_bar_3'", TextView.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view5 = Utils.findRequiredView(source, R.id.tab_bar_4, "field 'tab_bar_4' and method 'onClick'");
    target.tab_bar_4 = Utils.castView(view5, R.id.tab_bar_4, "field 'tab_bar_4'", TextView.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.rl_read_count = Utils.findRequiredView(source, R.id.rl_read_count, "field 'rl_read_count'");
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    target.view_mask = Utils.findRequiredView(source, R.id.view_mask, "field 'view_mask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled by the first unbind, so calling unbind again throws here before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerMain = null;
    target.footBarLayout = null;
    target.secondFloorGlide = null;
    target.secondFloorGuideImg = null;
    target.actionGifImg = null;
    target.tab_bar_0 = null;
    target.tab_bar_1 = null;
    target.tab_bar_2 = null;
    target.tab_bar_3 = null;
    target.tab_bar_4 = null;
    target.bgImg = null;
    target.rl_read_count = null;
    target.tv_read_count = null;
    target.view_mask = null;

    // Each listener holds the activity through the final target; removing the listeners drops
    // those references along with the stored tab views.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
