/*
 * Binds WalletActivity's view fields to views found under a source view and routes four clickable
 * views to its onClick. unbind undoes both. The one-argument constructor uses the window's decor
 * view as the source. Every lookup is required, so a missing ID fails during construction. The
 * click views are kept in fields so unbind can detach their listeners. unbind may run once; a
 * second call throws.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.NoAnimStaticViewPager;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null marks the bindings as already cleared.
     */
    public WalletActivity target;

    /**
     * The clickable views, kept so unbind can remove their listeners.
     */
    public View view14278;
    public View view14401;
    public View view12821;
    public View view12924;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Looks up views under the decor view, so the layout must already be set or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        // Reused for each clickable view before that view is stored in its field.
        View view;
        // Also checks the view's type. The string names the field in the error message if the
        // lookup fails.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoAnimStaticViewPager.class);
        target.layout_device_verify = Utils.findRequiredView(source, R.id.layout_device_verify, "field 'layout_device_verify'");
        target.home_tab_1 = Utils.findRequiredView(source, R.id.home_tab_1, "field 'home_tab_1'");
        target.home_tab_2 = Utils.findRequiredView(source, R.id.home_tab_2, "field 'home_tab_2'");
        target.home_tab_3 = Utils.findRequiredView(source, R.id.home_tab_3, "field 'home_tab_3'");
        target.home_tab_4 = Utils.findRequiredView(source, R.id.home_tab_4, "field 'home_tab_4'");
        target.tv_home_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_1, "field 'tv_home_tab_1'", TextView.class);
        target.tv_home_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_2, "field 'tv_home_tab_2'", TextView.class);
        target.tv_home_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_3, "field 'tv_home_tab_3'", TextView.class);
        target.tv_home_tab_4 = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_4, "field 'tv_home_tab_4'", TextView.class);
        target.main_logo = Utils.findRequiredViewAsType(source, R.id.main_logo, "field 'main_logo'", ImageView.class);
        target.footNumText = Utils.findRequiredViewAsType(source, R.id.tv_foot_num, "field 'footNumText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_user, "method 'onClick'");
        view14278 = view;
        // The debouncing listener ignores repeat clicks that come too quickly, then forwards the
        // clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "method 'onClick'");
        view14401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view12821 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Same pattern as above. All four views share one onClick, which branches on the view ID.
        view = Utils.findRequiredView(source, R.id.iv_option, "method 'onClick'");
        view12924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied first so the field can be cleared before the view references.
        WalletActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the activity's view fields so they no longer reference the view tree.
        target.emptyView = null;
        target.view_pager = null;
        target.layout_device_verify = null;
        target.home_tab_1 = null;
        target.home_tab_2 = null;
        target.home_tab_3 = null;
        target.home_tab_4 = null;
        target.tv_home_tab_1 = null;
        target.tv_home_tab_2 = null;
        target.tv_home_tab_3 = null;
        target.tv_home_tab_4 = null;
        target.main_logo = null;
        target.footNumText = null;

        // Each listener captures the activity, so it is detached before its view is dropped.
        view14278.setOnClickListener(null);
        view14278 = null;
        view14401.setOnClickListener(null);
        view14401 = null;
        view12821.setOnClickListener(null);
        view12821 = null;
        view12924.setOnClickListener(null);
        view12924 = null;

    }
}
