/*
 * Fills SettingActivity's view fields and routes clicks on ten rows and buttons to the single
 * target.onViewClicked, which must tell them apart by the clicked view's id. The constructor looks
 * up each view under source and throws if one is missing or has the wrong type. Every clicked view
 * is kept in view1 to view10 so that unbind can detach its listener. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.me.R;

/**
 * Binds the views and click handlers of SettingActivity. unbind() releases them again.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which also marks this binding
     * as cleared.
     */
    public SettingActivity target;

    /**
     * These views carry click listeners and are kept only so that unbind can remove those
     * listeners. view1, view5 and view8 are also stored in activity fields.
     */
    public View view1;
    public View view2;
    public View view3;
    public View view4;
    public View view5;
    public View view6;
    public View view7;
    public View view8;
    public View view9;
    public View view10;

    /**
     * Searches the window's whole decor view, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is looked up; any missing id throws here, before any
     * listener is set.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.btn_small_video_switch = Utils.findRequiredViewAsType(source, R.id.btn_small_video_switch, "field 'btn_small_video_switch'", MyToggleButton.class);
        target.btn_night_switch = Utils.findRequiredViewAsType(source, R.id.btn_night_switch, "field 'btn_night_switch'", MyToggleButton.class);
        target.tvCleanCache = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'tvCleanCache'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.btn_wifi_switch = Utils.findRequiredViewAsType(source, R.id.btn_wifi_switch, "field 'btn_wifi_switch'", MyToggleButton.class);
        target.btn_push_switch = Utils.findRequiredViewAsType(source, R.id.btn_push_switch, "field 'btn_push_switch'", MyToggleButton.class);
        target.btn_broadcast_switch = Utils.findRequiredViewAsType(source, R.id.btn_broadcast_switch, "field 'btn_broadcast_switch'", MyToggleButton.class);
        target.btn_recommend_switch = Utils.findRequiredViewAsType(source, R.id.btn_recommend_switch, "field 'btn_recommend_switch'", MyToggleButton.class);
        target.rl_recommend_switch = Utils.findRequiredViewAsType(source, R.id.rl_recommend_switch, "field 'rl_recommend_switch'", RelativeLayout.class);
        target.rl_small_video_switch = Utils.findRequiredViewAsType(source, R.id.rl_small_video_switch, "field 'rl_small_video_switch'", RelativeLayout.class);
        // rl_broadcast_voice is typed as a plain View, so the layout may use any view class for
        // it.
        target.rl_broadcast_voice = Utils.findRequiredViewAsType(source, R.id.rl_broadcast_voice, "field 'rl_broadcast_voice'", View.class);
        target.channelText = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'channelText'", TextView.class);
        target.fontText = Utils.findRequiredViewAsType(source, R.id.font_text, "field 'fontText'", TextView.class);
        // The description names both the field and the method, so the error for a missing view
        // says what needed it.
        view1 = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view1, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, and it shares that state across all such listeners. So a quick double tap, or
        // taps on two rows, trigger only one onViewClicked.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Rows bound only for clicks get no activity field; the listener is their only binding.
        view2 = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view4 = Utils.findRequiredView(source, R.id.rl_broadcast_setting, "method 'onViewClicked'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The logout button is both stored in btn_logout and made clickable.
        view5 = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
        target.btn_logout = Utils.castView(view5, R.id.btn_logout, "field 'btn_logout'", Button.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view6 = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7 = Utils.findRequiredView(source, R.id.tv_personalise, "method 'onViewClicked'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The channel row is kept as channelRl, typed as a plain View, as well as being clickable.
        view8 = Utils.findRequiredView(source, R.id.rl_channel, "field 'channelRl' and method 'onViewClicked'");
        target.channelRl = Utils.castView(view8, R.id.rl_channel, "field 'channelRl'", View.class);
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view9 = Utils.findRequiredView(source, R.id.rl_font, "method 'onViewClicked'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view10 = Utils.findRequiredView(source, R.id.rl_theme, "method 'onViewClicked'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Call once from the activity's teardown. A second call throws, because target is already
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any repeat call fails at the check above.
        this.target = null;

        target.btn_small_video_switch = null;
        target.btn_night_switch = null;
        target.leftBtn = null;
        target.tvCleanCache = null;
        target.titleTv = null;
        target.btn_logout = null;
        target.btn_wifi_switch = null;
        target.btn_push_switch = null;
        target.btn_broadcast_switch = null;
        target.btn_recommend_switch = null;
        target.rl_recommend_switch = null;
        target.rl_small_video_switch = null;
        target.channelRl = null;
        target.rl_broadcast_voice = null;
        target.channelText = null;
        target.fontText = null;
        // Removing the listeners drops their references to the activity, so the views no longer
        // hold it through them.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
    }
}
