/*
 * Connects FindPwdActivity's annotated fields and click handler to the views in its layout, and
 * breaks that link again on unbind. The constructor looks up each required view under source,
 * casts it to the declared type and stores it on the target. It also routes clicks on right_btn,
 * tv_send_code and btn_regist to target.onViewClicked through debouncing listeners. Those three
 * clickable views are kept here so unbind can detach their listeners; unbind clears every field
 * and may run only once.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindPwdActivity_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    public FindPwdActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    public View rightBtnView;

    public View tvSendCodeView;

    public View btnRegistView;

    @UiThread
    public FindPwdActivity_ViewBinding(FindPwdActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so the layout and the fields must match.
        target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        // Fetched as a plain View first so the same reference serves both the field cast and the
        // listener setup.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        rightBtnView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearableEditText.class);
        target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        tvSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
        target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
        btnRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPwdActivity target = this.target;
        // A second unbind call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftTv = null;
        target.leftBtn = null;
        target.titleTv = null;
        target.rightTv = null;
        target.rightBtn = null;
        target.toolbar = null;
        target.appbarLayout = null;
        target.tvTitle = null;
        target.etUserPhone = null;
        target.etUserCode = null;
        target.tvSendCode = null;
        target.llPhone = null;
        target.etUserPwd = null;
        target.btnRegist = null;

        // Listeners are detached before the references are dropped, so these views no longer call
        // back into the released activity.
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        btnRegistView.setOnClickListener(null);
        btnRegistView = null;
    }
}
