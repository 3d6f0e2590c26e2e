/*
 * Connects HotSearchActivity's view fields to its layout through ButterKnife. The constructor
 * finds each view by id under the source view, casts it to the field's type and stores it on the
 * target. It then gives five views a debouncing click listener that forwards to
 * target.onViewClicked. unbind() nulls the target's fields, then removes those five listeners
 * through the view_ fields it kept.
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
 * Binds the views of HotSearchActivity and hands the clicks of its buttons to onViewClicked. unbind() releases them
 * again and may run only once.
 */
public class HotSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here marks the bindings as already cleared.
   */
  public HotSearchActivity target;

  /**
   * The five clickable views are kept here because unbind() nulls the target's fields first, and
   * iv_history_clear is stored on no target field at all.
   */
  public View view_iv_clear;
  public View view_tv_search;
  public View view_iv_history_clear;
  public View view_et_searchkey;
  public View view_iv_speech;

  @UiThread
  public HotSearchActivity_ViewBinding(HotSearchActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is looked up as required: a missing id or a view of the wrong type throws with the
   * description string in the message instead of leaving a field null.
   */
  @UiThread
  public HotSearchActivity_ViewBinding(final HotSearchActivity target, View source) {
    this.target = target;

    // One local reused for each clickable view; the anonymous listeners capture target, hence the
    // final parameter.
    View view;
    view = Utils.findRequiredView(source, R.id.et_searchkey, "field 'etSearchkey' and method 'onViewClicked'");
    target.etSearchkey = Utils.castView(view, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
    view_et_searchkey = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one is handled and
    // the main looper moves on, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views reach this single onViewClicked, which has to distinguish them
        // by the view in p0.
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
    // flBodySearch, emptyView, rvSearchRecords, rvHotSearch, tvHotSearch and rlSearchHistory get a
    // field only, without a click listener.
    target.flBodySearch = Utils.findRequiredViewAsType(source, R.id.fl_body_search, "field 'flBodySearch'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view_tv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    // The field rvSearchRecords is bound to the view with id rv_search, not rv_search_records. The
    // description names the field, so an error message shows the field name rather than this id.
    target.rvSearchRecords = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearchRecords'", RecyclerView.class);
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'tvHotSearch'", TextView.class);
    // rlSearchHistory and tvHotSearch use the snake_case ids rl_search_history and tv_hot_search.
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    // Bound only for its click, with no field on the target, so view_iv_history_clear holds the
    // only reference.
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
    HotSearchActivity target = this.target;
    // Refuses a second call with an IllegalStateException, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat is refused even if a line below throws.
    this.target = null;

    // Nulls each field the constructor set, so the activity no longer holds the released views.
    target.etSearchkey = null;
    target.ivClear = null;
    target.ivSpeech = null;
    target.flBodySearch = null;
    target.tvSearch = null;
    target.emptyView = null;
    target.rvSearchRecords = null;
    target.rvHotSearch = null;
    target.tvHotSearch = null;
    target.rlSearchHistory = null;

    // Removing each listener drops the anonymous class's reference to target before the kept view
    // itself is released.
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
