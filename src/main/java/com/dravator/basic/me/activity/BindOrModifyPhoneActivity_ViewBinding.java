/*
 * Connects BindOrModifyPhoneActivity's annotated fields to views found by id, and routes clicks on
 * the close, send-code and submit views to its onViewClicked. The one-argument constructor
 * searches the window's decor view; the two-argument one accepts any root view. unbind undoes all
 * of this and can succeed only once.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the target and the three clickable views so that unbind can detach their listeners.
 */
public class BindOrModifyPhoneActivity_ViewBinding implements Unbinder {
  public BindOrModifyPhoneActivity target;

  public View rightBtnView;

  public View tvSendCodeView;

  public View btnRegistView;

  @UiThread
  public BindOrModifyPhoneActivity_ViewBinding(BindOrModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindOrModifyPhoneActivity_ViewBinding(final BindOrModifyPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view; its message names the
    // field and method that need the view.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    // ButterKnife's debouncing listener suppresses repeated clicks delivered in quick succession
    // before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_passport = Utils.findRequiredViewAsType(source, R.id.tv_passport, "field 'tv_passport'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindOrModifyPhoneActivity target = this.target;
    // Clearing target first makes a second call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.etUserPhone = null;
    target.tvSendCode = null;
    target.etUserCode = null;
    target.btnRegist = null;
    target.tv_passport = null;
    target.tvTitle = null;
    target.llPhone = null;

    // Removing the listeners means the views no longer reference this binding or the activity.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
  }
}
