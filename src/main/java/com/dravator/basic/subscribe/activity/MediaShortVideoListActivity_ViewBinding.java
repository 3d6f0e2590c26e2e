/*
 * Connects MediaShortVideoListActivity to its layout. It stores the pager, refresh layout, empty
 * view and top frame in the activity. Clicks on the share and back views are routed to the
 * activity's onClick. unbind clears those four fields and detaches both listeners.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MediaShortVideoListActivity_ViewBinding implements Unbinder {
    public MediaShortVideoListActivity target;

    public View shareView;

    public View backView;

    /**
     * This constructor uses the decor view as the lookup root, which needs the activity's content
     * view to be set already.
     */
    @UiThread
    public MediaShortVideoListActivity_ViewBinding(MediaShortVideoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaShortVideoListActivity_ViewBinding(final MediaShortVideoListActivity target, View source) {
        this.target = target;

        View view;
        // The four field lookups come first. Each one throws if its id is absent or the view has a
        // different type.
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
        target.flTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'flTop'", FrameLayout.class);
        // share and back are bound only for clicks and have no activity field. shareView and
        // backView are the only references kept to them, and unbind needs those references to
        // remove the listeners.
        view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaShortVideoListActivity target = this.target;
        // target is nulled before anything else is cleared, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager2 = null;
        target.refreshLayout = null;
        target.empty_view = null;
        target.flTop = null;

        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
