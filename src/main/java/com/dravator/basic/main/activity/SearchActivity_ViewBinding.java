/*
 * Connects a SearchActivity to its layout. The two-argument constructor assigns each view found by
 * id to the activity's field. For the five clickable views it installs a debounced listener that
 * passes the tapped view to onViewClicked, and keeps those views here. unbind() nulls target
 * first, so only the first call succeeds; it then clears the activity's nine view fields and
 * removes the five listeners.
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
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the views of SearchActivity and hands the clicks of its buttons to onViewClicked. unbind() releases them
 * again and may run only once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() has run.
   */
  public SearchActivity target;

  /**
   * Views whose click listeners unbind() must remove; each one is also assigned to an activity
   * field.
   */
  public View view_iv_clear;
  public View view_tv_search;
  public View view_iv_history_clear;
  public View view_et_searchkey;
  public View view_iv_speech;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, or, in castView, when the view is not of the
    // requested class; the error names the field from the description string.
    view = Utils.findRequiredView(source, R.id.et_searchkey, "field 'etSearchkey' and method 'onViewClicked'");
    target.etSearchkey = Utils.castView(view, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
    view_et_searchkey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.iv_history_clear, "field 'clearHistory'", ImageView.class);
    view_iv_history_clear = view;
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
    // This layout uses the id R.id.emptyView, while the new search screen's binding looks up
    // R.id.empty_view.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    target.flBodySearch = Utils.findRequiredViewAsType(source, R.id.fl_body_search, "field 'flBodySearch'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_speech, "field 'ivSpeech' and method 'onViewClicked'");
    target.ivSpeech = Utils.castView(view, R.id.iv_speech, "field 'ivSpeech'", ImageView.class);
    view_iv_speech = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result list is bound as an LRecyclerView, so the activity's field must have that type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchkey = null;
    target.ivClear = null;
    target.rlSearchHistory = null;
    target.clearHistory = null;
    target.tvSearch = null;
    target.emptyView = null;
    target.flBodySearch = null;
    target.ivSpeech = null;
    target.recyclerview = null;

    // Listeners are removed first: each anonymous listener references target, so a listener left
    // in place would keep the activity reachable through its view.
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
