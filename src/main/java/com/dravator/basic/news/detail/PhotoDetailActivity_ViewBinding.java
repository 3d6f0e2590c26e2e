/*
 * Wires the photo viewer's widgets into the activity and sends taps on the back button, the save
 * text and the right-hand image to the activity's single onViewClicked(View). That method receives
 * the tapped view, so it can tell the three apart by id. Each view is found by id under a root
 * view and cast to the field's type; a missing id or a wrong type fails in the constructor. The
 * three clickable views are kept in view1 to view3 so unbind() can detach their listeners, which
 * hold the activity through the captured target.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.PhotoBottomLayout;
import com.dravator.basic.news.widget.ViewPagerFixed;

/**
 * Binds the views and click handlers of PhotoDetailActivity. unbind() releases them again.
 */
public class PhotoDetailActivity_ViewBinding implements Unbinder {
    public PhotoDetailActivity target;

    /**
     * Kept only so unbind() can remove the listener set on it: view1 is the back button, view2 the
     * save text and view3 the right button.
     */
    public View view1;
    public View view2;
    public View view3;

    @UiThread
    public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
        this.target = target;

        target.ll_detail_comment = Utils.findRequiredViewAsType(source, R.id.ll_detail_comment, "field 'll_detail_comment'", RelativeLayout.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BottomBar.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
        target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'bottomContainer'", PhotoBottomLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // Looked up as a plain View first because the same view receives both the field and the
        // click listener; castView then checks its type.
        view1 = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view1, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        // The debouncing listener drops a tap that arrives before it has re-enabled itself, so a
        // quick double tap reaches onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSavePic' and method 'onViewClicked'");
        target.tvSavePic = Utils.castView(view2, R.id.tv_save, "field 'tvSavePic'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClicked'");
        target.right_btn = Utils.castView(view3, R.id.right_btn, "field 'right_btn'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_detail_comment = null;
        target.mBottomBar = null;
        target.lottieAnimationView = null;
        target.topLayout = null;
        target.bottomContainer = null;
        target.right_btn = null;
        target.viewpager = null;
        target.leftBtn = null;
        target.tvNum = null;
        target.tvSavePic = null;
        // Removing the listeners lets the views outlive this binding without keeping the activity
        // reachable through the anonymous classes.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
