/*
 * Fills a ChildChannelFragment's view fields from an inflated layout, then clears them again. The
 * constructor looks up each view by id in the source view and assigns it to the matching field on
 * the target. unbind releases those fields. The target reference doubles as the bound/cleared
 * flag, so each binding allows exactly one unbind, after construction.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.carousel.ScrollableViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChildChannelFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null as meaning the bindings were
     * already cleared.
     */
    public ChildChannelFragment target;

    @UiThread
    public ChildChannelFragment_ViewBinding(ChildChannelFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to be of the given class; if not, the quoted
        // text names the field in the error.
        target.flMagicIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.fl_magic_indicator_container, "field 'flMagicIndicatorContainer'", FrameLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ScrollableViewPager.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        target.motionLayout =Utils.findRequiredViewAsType(source,R.id.motionLayout,"field 'motionLayout'",MotionLayout.class);
        target.tvNavigation=Utils.findRequiredViewAsType(source,R.id.tvNavigation,"field 'tvNavigation'",TextView.class);
        target.ivNavigation=Utils.findRequiredViewAsType(source,R.id.ivNavigation,"field 'ivNavigation'",ImageView.class);
        // Layout id and field name differ here: ll_child_channel_navigation binds to llNavigation.
        target.llNavigation=Utils.findRequiredViewAsType(source,R.id.ll_child_channel_navigation,"field 'llNavigation'",LinearLayout.class);
        target.rvChildChannel=Utils.findRequiredViewAsType(source,R.id.recycler_view_child_channel,"field 'rvChildChannel'",RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ChildChannelFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the check above and throws.
        this.target = null;

        // Every field set in the constructor is reset here, so a field added there needs a
        // matching line.
        target.flMagicIndicatorContainer = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.llContent = null;
        target.emptyLayout = null;
        target.motionLayout=null;
        target.tvNavigation=null;
        target.ivNavigation=null;
        target.llNavigation=null;
        target.rvChildChannel=null;

    }
}
