/*
 * Connects FontSizeSettingActivity's rangeBar and tv_detail fields to the layout and sends clicks
 * on ib_back to target.onClick through a debouncing listener; unbind reverses all of it. Only the
 * back button's view is kept here, because it is the one whose listener must be removed later.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FontSizeSettingActivity_ViewBinding implements Unbinder {

    public FontSizeSettingActivity target;

    /**
     * ib_back has no matching field on the activity, so this reference is the only handle for
     * clearing its listener.
     */
    public View backButtonView;

    @UiThread
    public FontSizeSettingActivity_ViewBinding(FontSizeSettingActivity target) {
        // Uses the window's decor view, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FontSizeSettingActivity_ViewBinding(final FontSizeSettingActivity target, View source) {
        this.target = target;

        View view;
        target.rangeBar = Utils.findRequiredViewAsType(source, R.id.rangeBar, "field 'rangeBar'", RangeBar.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        // findRequiredView throws when ib_back is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FontSizeSettingActivity target = this.target;
        // Guards against a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rangeBar = null;
        target.tv_detail = null;

        // Removes the click listener so the back button no longer calls into the released
        // activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
