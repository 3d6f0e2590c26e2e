/*
 * Connects MediaFollowActivity to its layout. The constructors find the left button, the title and
 * right text views, the list and the empty view by resource id, and store each in the activity's
 * fields. Clicks on the left button go to the activity's onViewClicked. unbind undoes this a
 * single time by clearing those fields and removing the click listener.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MediaFollowActivity_ViewBinding implements Unbinder {
    public MediaFollowActivity target;

    public View leftBtnView;

    /**
     * This constructor searches from the window's decor view, so the activity's content must
     * already be set, or the required lookups below throw.
     */
    @UiThread
    public MediaFollowActivity_ViewBinding(MediaFollowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaFollowActivity_ViewBinding(final MediaFollowActivity target, View source) {
        this.target = target;

        View view;
        // This throws if the layout has no view with this id, and the message names both the field
        // and the method. The view is also kept in leftBtnView, so unbind can still remove its
        // listener after the activity field is cleared.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaFollowActivity target = this.target;
        // target is cleared first, so a second unbind call throws instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
        target.rightTv = null;
        target.recyclerView = null;
        target.emptyView = null;

        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
    }
}
