/*
 * Connects ClassifySearchActivity's view fields to its layout through ButterKnife. The constructor
 * looks up each view by id under the source view, casts it to the field's type and stores it on
 * the target. It then sets a debouncing click listener on five views, each forwarding to
 * target.onViewClicked. The view_ fields keep those five views so that unbind() can remove their
 * listeners after it has already nulled the target's fields.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

/**
 * Binds the views of ClassifySearchActivity and hands the clicks of its buttons to onViewClicked. unbind() releases them
 * again and may run only once.
 */
public class ClassifySearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(), which sets it to null; that null is how a second unbind()
   * is detected.
   */
  public ClassifySearchActivity target;

  /**
   * Each clickable view is kept here as well as on the target: iv_history_clear has no target
   * field, and unbind() nulls the target's fields before removing listeners.
   */
  public View view_iv_clear;
  public View view_tv_search;
  public View view_iv_history_clear;
  public View view_et_searchkey;
  public View view_iv_speech;

  @UiThread
  public ClassifySearchActivity_ViewBinding(ClassifySearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. Every lookup is required, so a layout lacking any of
   * these ids, or holding a view of another type, makes the constructor throw rather than leave a
   * field null.
   */
  @UiThread
  public ClassifySearchActivity_ViewBinding(final ClassifySearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the anonymous listeners capture target, which is why
    // that parameter is final.
    View view;
    target.flBodySearch = Utils.findRequiredViewAsType(source, R.id.fl_body_search, "field 'flBodySearch'", FrameLayout.class);
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    // The description string names the field and the method, and it appears in the exception
    // message when the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.et_searchkey, "field 'etSearchkey' and method 'onViewClicked'");
    target.etSearchkey = Utils.castView(view, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
    view_et_searchkey = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // the main looper has moved on, so a double tap within one frame reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one onViewClicked, which must tell them apart by the
        // view passed in p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view_iv_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speech, "field 'ivSpeech' and method 'onViewClicked'");
    target.ivSpeech = Utils.castView(view, R.id.iv_speech, "field 'ivSpeech'", ImageView.class);
    view_iv_speech = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view_tv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound as fields only, with no listener.
    target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tvHotSearch, "field 'tvHotSearch'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    target.rvSearchRecords = Utils.findRequiredViewAsType(source, R.id.rv_search_records, "field 'rvSearchRecords'", RecyclerView.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rlSearchHistory, "field 'rlSearchHistory'", RelativeLayout.class);
    // Looked up only for its click and stored on no target field, so view_iv_history_clear is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "method 'onViewClicked'");
    view_iv_history_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifySearchActivity target = this.target;
    // A second call throws rather than passing silently, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call is refused even if a later line throws.
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds the released views.
    target.flBodySearch = null;
    target.rvHotSearch = null;
    target.etSearchkey = null;
    target.ivClear = null;
    target.ivSpeech = null;
    target.tvSearch = null;
    target.tvHotSearch = null;
    target.emptyView = null;
    target.rvSearchRecords = null;
    target.rlSearchHistory = null;

    // Removing each listener drops the anonymous class's reference to target; the kept view is
    // then released as well.
    view_iv_clear.setOnClickListener(null);
    view_iv_clear = null;
    view_tv_search.setOnClickListener(null);
    view_tv_search = null;
    view_iv_history_clear.setOnClickListener(null);
    view_iv_history_clear = null;
    view_et_searchkey.setOnClickListener(null);
    view_et_searchkey = null;
    view_iv_speech.setOnClickListener(null);
    view_iv_speech = null;
  }
}
