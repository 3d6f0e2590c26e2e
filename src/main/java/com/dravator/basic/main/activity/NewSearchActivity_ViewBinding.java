/*
 * Connects a NewSearchActivity to its layout. The two-argument constructor looks up each view by
 * id under a root view and stores it in the activity's field. For eight clickable views it also
 * installs a listener that forwards the tapped view to onViewClicked, and it keeps each of those
 * views in a field here. unbind() reverses this: it nulls the activity's view fields, detaches all
 * eight listeners and drops the views.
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
 * Binds the views of NewSearchActivity and hands the clicks of its buttons to onViewClicked. unbind() releases them
 * again and may run only once.
 */
public class NewSearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind(), and a null value is how a repeated unbind()
   * is detected.
   */
  public NewSearchActivity target;

  /**
   * Each clickable view is held so unbind() can clear its listener. For iv_history_clear,
   * tv_news_type, tv_service_type and tv_service_user, these fields are the only reference this
   * binding has, since the activity has no field for them.
   */
  public View view_iv_clear;
  public View view_tv_search;
  public View view_iv_history_clear;
  public View view_searchkey;
  public View view_iv_speech;
  public View view_tv_news_type;
  public View view_tv_service_type;
  public View view_tv_service_user;

  @UiThread
  public NewSearchActivity_ViewBinding(NewSearchActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSearchActivity_ViewBinding(final NewSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another class. The
    // description string only appears in that error message.
    target.flBodySearch = Utils.findRequiredViewAsType(source, R.id.fl_body_search, "field 'flBodySearch'", FrameLayout.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.rvSearchRecords = Utils.findRequiredViewAsType(source, R.id.rv_search_records, "field 'rvSearchRecords'", RecyclerView.class);
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    // A clickable view is fetched as a plain View first, so one object can be cast for the field,
    // kept for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view_tv_search = view;
    // DebouncingOnClickListener ignores further debounced clicks until the current one is handled,
    // so a quick double tap reaches onViewClicked once. The tapped view is passed on, so
    // onViewClicked can tell the buttons apart by id.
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
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view_iv_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field itself is clickable, and its taps go to the same onViewClicked as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.searchkey, "field 'etSearchkey' and method 'onViewClicked'");
    target.etSearchkey = Utils.castView(view, R.id.searchkey, "field 'etSearchkey'", EditText.class);
    view_searchkey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are only wired for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "method 'onViewClicked'");
    view_iv_history_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_type, "method 'onViewClicked'");
    view_tv_news_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_type, "method 'onViewClicked'");
    view_tv_service_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_user, "method 'onViewClicked'");
    view_tv_service_user = view;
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
    NewSearchActivity target = this.target;
    // target is nulled before anything is cleared, so a second call throws here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBodySearch = null;
    target.rlSearchHistory = null;
    target.rvSearchRecords = null;
    target.rvHotSearch = null;
    target.emptyView = null;
    target.tvSearch = null;
    target.ivSpeech = null;
    target.ivClear = null;
    target.etSearchkey = null;

    // Listeners are removed before the references are dropped, because each listener reaches the
    // activity through target.
    view_iv_clear.setOnClickListener(null);
    view_iv_clear = null;
    view_tv_search.setOnClickListener(null);
    view_tv_search = null;
    view_iv_history_clear.setOnClickListener(null);
    view_iv_history_clear = null;
    view_searchkey.setOnClickListener(null);
    view_searchkey = null;
    view_iv_speech.setOnClickListener(null);
    view_iv_speech = null;
    view_tv_news_type.setOnClickListener(null);
    view_tv_news_type = null;
    view_tv_service_type.setOnClickListener(null);
    view_tv_service_type = null;
    view_tv_service_user.setOnClickListener(null);
    view_tv_service_user = null;
  }
}
