/*
 * Connects LoginByPhoneActivity to its layout through Butter Knife. The constructor looks up each
 * required view by id and stores most of them in the activity's fields. Thirteen views also get a
 * debouncing click listener, and every one forwards to the single onViewClicked method, which must
 * tell the source apart by the view it receives. Those thirteen views are kept here as view1 to
 * view13. unbind() uses them to detach the listeners, and it also clears every field the
 * constructor set in the activity.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

/**
 * Binds the views and click handlers of LoginByPhoneActivity. unbind() releases them again.
 */
public class LoginByPhoneActivity_ViewBinding implements Unbinder {
    public LoginByPhoneActivity target;

    /**
     * Clickable views in the order they are bound. Each holds a listener that refers to the
     * activity until unbind() removes it.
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
     * view11 and view13 (fl_selected and rl_container) get listeners but no activity field.
     */
    public View view11;
    public View view12;
    public View view13;

    @UiThread
    public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
        // Searches the whole window, so the layout must be inflated before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
        this.target = target;

        // The first seven lookups are display or input views with no click handling. Any missing
        // id throws IllegalStateException, and its message names the quoted field.
        target.mTvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
        target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", ClearableEditText.class);
        target.iv_pass_check = Utils.findRequiredViewAsType(source, R.id.iv_pass_check, "field 'iv_pass_check'", ImageView.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearableEditText.class);
        // Requested as plain View, so the type check cannot fail for these two.
        target.ll_login_mode = Utils.findRequiredViewAsType(source, R.id.ll_login_mode, "field 'll_login_mode'", View.class);
        target.v_register_divider = Utils.findRequiredViewAsType(source, R.id.v_register_divider, "field 'v_register_divider'", View.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // First looked up as a plain View so the listener can be attached. castView then checks
        // the type and throws IllegalStateException if the view is not an ImageButton.
        view1 = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view1, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        // Passes the tapped view on, so onViewClicked picks its action by the view's id. The
        // debouncing base drops a repeat tap that arrives before the main thread has handled the
        // first, so a double tap calls the handler once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The login button, wired the same way to the shared handler.
        view2 = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view2, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The register text is both a field, so the activity can change it, and a click target.
        view3 = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
        target.tv_register = Utils.castView(view3, R.id.tv_register, "field 'tv_register'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The password-check row is the click target, while its inner iv_pass_check icon is bound
        // above as a field only.
        view4 = Utils.findRequiredView(source, R.id.ll_pass_check, "field 'll_pass_check' and method 'onViewClicked'");
        target.ll_pass_check = Utils.castView(view4, R.id.ll_pass_check, "field 'll_pass_check'", LinearLayout.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three social-login icons that follow (WeChat, QQ, Weibo) each follow the same
        // field-plus-listener pattern and differ only in their id.
        view5 = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'ivWechat' and method 'onViewClicked'");
        target.ivWechat = Utils.castView(view5, R.id.iv_login_wechat, "field 'ivWechat'", ImageView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view6 = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'ivQQ' and method 'onViewClicked'");
        target.ivQQ = Utils.castView(view6, R.id.iv_login_qq, "field 'ivQQ'", ImageView.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7 = Utils.findRequiredView(source, R.id.iv_login_weibo, "field 'ivWeibo' and method 'onViewClicked'");
        target.ivWeibo = Utils.castView(view7, R.id.iv_login_weibo, "field 'ivWeibo'", ImageView.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The find-password text, bound both as a field and as a click target.
        view8 = Utils.findRequiredView(source, R.id.find_pwd, "field 'tvFindPwd' and method 'onViewClicked'");
        target.tvFindPwd = Utils.castView(view8, R.id.find_pwd, "field 'tvFindPwd'", TextView.class);
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Two more click targets follow: the user-terms text and then the privacy-agreement text.
        view9 = Utils.findRequiredView(source, R.id.tv_user_terms, "field 'mTvTerm' and method 'onViewClicked'");
        target.mTvTerm = Utils.castView(view9, R.id.tv_user_terms, "field 'mTvTerm'", TextView.class);
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view10 = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'mTvPrivacy' and method 'onViewClicked'");
        target.mTvPrivacy = Utils.castView(view10, R.id.tv_privacy_agreement, "field 'mTvPrivacy'", TextView.class);
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for clicks; the quoted text names just the method, so no activity field is
        // set.
        view11 = Utils.findRequiredView(source, R.id.fl_selected, "method 'onViewClicked'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The one-login text, bound both as a field and as a click target.
        view12 = Utils.findRequiredView(source, R.id.tv_one_login, "field 'tv_one_login' and method 'onViewClicked'");
        target.tv_one_login = Utils.castView(view12, R.id.tv_one_login, "field 'tv_one_login'", TextView.class);
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Also bound only for clicks, with no activity field.
        view13 = Utils.findRequiredView(source, R.id.rl_container, "method 'onViewClicked'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginByPhoneActivity target = this.target;
        // Fails on a second call. target is cleared before anything else so that this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets all eighteen fields the constructor filled back to null, so the activity keeps no
        // view references after unbinding.
        target.mTvSelected = null;
        target.mTvPrivacy = null;
        target.mTvTerm = null;
        target.tvFindPwd = null;
        target.btnLogin = null;
        target.etUserPwd = null;
        target.ll_pass_check = null;
        target.iv_pass_check = null;
        target.etUserPhone = null;
        target.ll_login_mode = null;
        target.tv_register = null;
        target.tv_one_login = null;
        target.v_register_divider = null;
        target.tvTitle = null;
        target.rightBtn = null;
        target.ivWechat = null;
        target.ivQQ = null;
        target.ivWeibo = null;
        // Removing each listener first drops the listener's reference to the activity, and then
        // the view reference itself is released.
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
        view11.setOnClickListener(null);
        view11 = null;
        view12.setOnClickListener(null);
        view12 = null;
        view13.setOnClickListener(null);
        view13 = null;
    }
}
