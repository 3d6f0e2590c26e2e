/*
 * Binds the views of the residence-letter screen into LetterOfResidenceActivity's fields and
 * routes clicks on seven views to its onClick through debouncing listeners. The constructor must
 * run on the UI thread after the layout is set, since every lookup is required and fails at once
 * if an id is missing or has the wrong type. The clickable views are kept in fields so unbind can
 * remove their listeners. unbind also nulls the activity's view fields and may be called only
 * once.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.modle_media_certification.R;

public class LetterOfResidenceActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  public LetterOfResidenceActivity target;

  /**
   * Each clickable view is held in a field like this only so unbind can detach its listener.
   */
  public View viewLeftBtn;

  public View viewCopyDownloadLink;

  public View viewBtn;

  public View viewOfficial;

  public View viewPositiveDelete;

  public View viewOfficialPhoto;

  public View viewGovType;

  @UiThread
  public LetterOfResidenceActivity_ViewBinding(LetterOfResidenceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterOfResidenceActivity_ViewBinding(final LetterOfResidenceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    viewLeftBtn = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once. onClick then tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_download_link, "field 'tvDownLoadLink' and method 'onClick'");
    target.tvDownLoadLink = Utils.castView(view, R.id.tv_copy_download_link, "field 'tvDownLoadLink'", TextView.class);
    viewCopyDownloadLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_official, "field 'iv_official' and method 'onClick'");
    target.iv_official = Utils.castView(view, R.id.iv_official, "field 'iv_official'", ImageView.class);
    viewOfficial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive_delete, "field 'iv_positive_delete' and method 'onClick'");
    target.iv_positive_delete = Utils.castView(view, R.id.iv_positive_delete, "field 'iv_positive_delete'", ImageView.class);
    viewPositiveDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_gov = Utils.findRequiredViewAsType(source, R.id.tv_gov, "field 'tv_gov'", TextView.class);
    // tv_official_photo and ll_gov_type only take clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_official_photo, "method 'onClick'");
    viewOfficialPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gov_type, "method 'onClick'");
    viewGovType = view;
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
    LetterOfResidenceActivity target = this.target;
    // A second call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.left_btn = null;
    target.title_tv = null;
    target.tvDownLoadLink = null;
    target.iv_official = null;
    target.iv_positive_delete = null;
    target.tv_btn = null;
    target.et_name = null;
    target.tv_gov = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewCopyDownloadLink.setOnClickListener(null);
    viewCopyDownloadLink = null;
    viewOfficial.setOnClickListener(null);
    viewOfficial = null;
    viewPositiveDelete.setOnClickListener(null);
    viewPositiveDelete = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewOfficialPhoto.setOnClickListener(null);
    viewOfficialPhoto = null;
    viewGovType.setOnClickListener(null);
    viewGovType = null;
  }
}
