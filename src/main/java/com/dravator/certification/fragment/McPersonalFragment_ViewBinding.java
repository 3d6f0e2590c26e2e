/*
 * Fills McPersonalFragment's view fields from the views under source and sends the clicks of
 * eleven of them to the fragment's onClick(View). Plain inputs are found with their type in one
 * step. A clickable view is found once, cast for its field and also kept in view1 to view11, so
 * its listener can be removed later. The fields stay set until unbind, which nulls them, detaches
 * every listener and leaves the binding unusable; it may run at most once.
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
 * Binds the views and click handlers of McPersonalFragment. unbind() releases them again.
 */
public class McPersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null to reject a second call.
   */
  public McPersonalFragment target;

  /**
   * One reference for each clickable view, kept apart from the fragment's fields, which unbind
   * clears before it detaches the listeners.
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
  public View view11;

  @UiThread
  public McPersonalFragment_ViewBinding(final McPersonalFragment target, View source) {
    this.target = target;

    // Reused for each of the eleven clickable lookups below.
    View view;
    // A missing id or a wrong view type throws an IllegalStateException that quotes the
    // description string, so the layout must contain every one of these ids.
    target.et_media_name = Utils.findRequiredViewAsType(source, R.id.et_media_name, "field 'et_media_name'", EditText.class);
    target.ll_personal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_media_summary = Utils.findRequiredViewAsType(source, R.id.et_media_summary, "field 'et_media_summary'", EditText.class);
    target.tv_media_summary = Utils.findRequiredViewAsType(source, R.id.tv_media_summary, "field 'tv_media_summary'", TextView.class);
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    target.et_id_card_p = Utils.findRequiredViewAsType(source, R.id.et_id_card_p, "field 'et_id_card_p'", EditText.class);
    target.et_real_name_p = Utils.findRequiredViewAsType(source, R.id.et_real_name_p, "field 'et_real_name_p'", EditText.class);
    // The untyped lookup is shared: castView checks the type for the field, and the same view gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_classify_choose, "field 'tv_classify_choose' and method 'onClick'");
    target.tv_classify_choose = Utils.castView(view, R.id.tv_classify_choose, "field 'tv_classify_choose'", TextView.class);
    view1 = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself on the
    // main thread, so rapid taps are not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A single onClick serves every view, and the fragment branches on the view it is given.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_reverse, "field 'tv_id_reverse' and method 'onClick'");
    target.tv_id_reverse = Utils.castView(view, R.id.tv_id_reverse, "field 'tv_id_reverse'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_reverse_delete and iv_positive_delete each hold both a field and a click handler, the
    // same as the image views iv_reverse and iv_positive further down.
    view = Utils.findRequiredView(source, R.id.iv_reverse_delete, "field 'iv_reverse_delete' and method 'onClick'");
    target.iv_reverse_delete = Utils.castView(view, R.id.iv_reverse_delete, "field 'iv_reverse_delete'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive_delete, "field 'iv_positive_delete' and method 'onClick'");
    target.iv_positive_delete = Utils.castView(view, R.id.iv_positive_delete, "field 'iv_positive_delete'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_id_positive, "field 'tv_id_positive' and method 'onClick'");
    target.tv_id_positive = Utils.castView(view, R.id.tv_id_positive, "field 'tv_id_positive'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_positive and iv_reverse are clickable themselves, apart from tv_id_positive and
    // tv_id_reverse, so taps on either the image or the text reach onClick.
    view = Utils.findRequiredView(source, R.id.iv_positive, "field 'iv_positive' and method 'onClick'");
    target.iv_positive = Utils.castView(view, R.id.iv_positive, "field 'iv_positive'", ImageView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'iv_reverse' and method 'onClick'");
    target.iv_reverse = Utils.castView(view, R.id.iv_reverse, "field 'iv_reverse'", ImageView.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the field name matches the id tv_obtain_phone_code.
    view = Utils.findRequiredView(source, R.id.tv_obtain_phone_code, "field 'tv_obtain_phone_code' and method 'onClick'");
    target.tv_obtain_phone_code = Utils.castView(view, R.id.tv_obtain_phone_code, "field 'tv_obtain_phone_code'", TextView.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_choose, "field 'tv_location_choose' and method 'onClick'");
    target.tv_location_choose = Utils.castView(view, R.id.tv_location_choose, "field 'tv_location_choose'", TextView.class);
    view11 = view;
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
    // Read into a local because this.target is cleared before the fragment's fields are nulled.
    McPersonalFragment target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs later must not
    // rely on them.
    target.iv_media_head = null;
    target.et_media_name = null;
    target.ll_personal = null;
    target.et_phone_num = null;
    target.tv_classify_choose = null;
    target.tv_location_choose = null;
    target.tv_obtain_phone_code = null;
    target.tv_id_positive = null;
    target.tv_id_reverse = null;
    target.iv_reverse_delete = null;
    target.iv_positive_delete = null;
    target.iv_reverse = null;
    target.iv_positive = null;
    target.et_media_summary = null;
    target.tv_media_summary = null;
    target.et_phone_code = null;
    target.et_id_card_p = null;
    target.tv_btn = null;
    target.et_real_name_p = null;

    // Detaching each listener cuts the link from the view back to the fragment through target;
    // view1 to view11 hold the only references this binding still has to those views.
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
  }
}
