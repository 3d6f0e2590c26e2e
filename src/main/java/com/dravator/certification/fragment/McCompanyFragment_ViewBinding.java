/*
 * Connects McCompanyFragment's view fields to the views of its layout and sends the clicks of
 * eight views to the fragment's onClick(View). The constructor finds each id under the source
 * view, checks its type and stores it. For a clickable view it also keeps the view in one of view1
 * to view8, so unbind can later remove the listener. unbind may run once: afterwards the
 * fragment's fields are null, and a second call throws.
 */
package com.dravator.certification.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.modle_media_certification.R;

/**
 * Binds the views and click handlers of McCompanyFragment. unbind() releases them again.
 */
public class McCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind treats null as a sign that it has already
   * run.
   */
  public McCompanyFragment target;

  /**
   * These fields keep the clickable views apart from the fragment's fields. unbind nulls the
   * fragment's fields first and still needs these views to clear their listeners.
   */
  public View view1;
  public View view2;
  public View view3;
  public View view4;
  public View view5;
  public View view6;
  public View view7;
  public View view8;

  @UiThread
  public McCompanyFragment_ViewBinding(final McCompanyFragment target, View source) {
    this.target = target;

    // Scratch reference, reused for each clickable view below.
    View view;
    // findRequiredViewAsType throws an IllegalStateException that quotes the description string
    // when the id is missing under source or the view has another type.
    target.et_media_name = Utils.findRequiredViewAsType(source, R.id.et_media_name, "field 'et_media_name'", EditText.class);
    target.et_media_summary = Utils.findRequiredViewAsType(source, R.id.et_media_summary, "field 'et_media_summary'", EditText.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_credit_code = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'et_credit_code'", EditText.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    target.et_landline_num = Utils.findRequiredViewAsType(source, R.id.et_landline_num, "field 'et_landline_num'", EditText.class);
    target.et_office_email = Utils.findRequiredViewAsType(source, R.id.et_office_email, "field 'et_office_email'", EditText.class);
    // These views get no click handler; only the views found with findRequiredView below are given
    // listeners.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_credit_code = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tv_credit_code'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    target.tv_media_summary = Utils.findRequiredViewAsType(source, R.id.tv_media_summary, "field 'tv_media_summary'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    // A clickable view is found untyped once, so the same lookup serves both the field and the
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_classify_choose, "field 'tv_classify_choose' and method 'onClick'");
    target.tv_classify_choose = Utils.castView(view, R.id.tv_classify_choose, "field 'tv_classify_choose'", TextView.class);
    view1 = view;
    // DebouncingOnClickListener drops further clicks until it has re-enabled itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same onClick, so the fragment tells them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_choose, "field 'tv_location_choose' and method 'onClick'");
    target.tv_location_choose = Utils.castView(view, R.id.tv_location_choose, "field 'tv_location_choose'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_delete, "field 'iv_company_delete' and method 'onClick'");
    target.iv_company_delete = Utils.castView(view, R.id.iv_company_delete, "field 'iv_company_delete'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_media_head, "field 'iv_media_head' and method 'onClick'");
    target.iv_media_head = Utils.castView(view, R.id.iv_media_head, "field 'iv_media_head'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_photo, "field 'iv_company_photo' and method 'onClick'");
    target.iv_company_photo = Utils.castView(view, R.id.iv_company_photo, "field 'iv_company_photo'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id tv_obtain_phone_code is stored in the field tvSendAuthCode; the description
    // string names the field, not the id.
    view = Utils.findRequiredView(source, R.id.tv_obtain_phone_code, "field 'tvSendAuthCode' and method 'onClick'");
    target.tvSendAuthCode = Utils.castView(view, R.id.tv_obtain_phone_code, "field 'tvSendAuthCode'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_company_photo has no field in the fragment and is looked up only to take a click, so
    // view8 is the only reference to it here.
    view = Utils.findRequiredView(source, R.id.tv_company_photo, "method 'onClick'");
    view8 = view;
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
    // Copied to a local because the field is cleared before the fragment's views are.
    McCompanyFragment target = this.target;
    // A repeated unbind finds target already null and stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind has run, the fragment's view fields are null, so fragment code that reads them
    // later must handle null.
    target.et_media_name = null;
    target.et_media_summary = null;
    target.et_company_name = null;
    target.et_credit_code = null;
    target.et_real_name = null;
    target.et_id_card = null;
    target.et_phone_num = null;
    target.et_phone_code = null;
    target.et_landline_num = null;
    target.et_office_email = null;
    target.tvSendAuthCode = null;
    target.iv_media_head = null;
    target.tv_company_name = null;
    target.tv_credit_code = null;
    target.tv_id_card = null;
    target.tv_media_summary = null;
    target.tv_phone_num = null;
    target.tv_real_name = null;
    target.iv_company_photo = null;
    target.iv_company_delete = null;
    target.ll_company = null;
    target.tv_btn = null;
    target.tv_location_choose = null;
    target.tv_classify_choose = null;

    // Each listener reaches the fragment through target, so clearing it cuts that link from the
    // views. view8 is the only way back to tv_company_photo.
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
  }
}
