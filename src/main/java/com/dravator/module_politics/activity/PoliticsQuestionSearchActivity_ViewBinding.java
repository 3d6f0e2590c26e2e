/*
 * Finds the search screen's views in a root view and stores them in the activity's fields. Clicks
 * on the clear button, the search button, the history clear button and the search text field are
 * routed to the activity's onViewClicked. Construct it after the activity's layout is set;
 * unbind() undoes everything, once.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.EditText;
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
import com.dravator.module_politics.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views and click handlers of PoliticsQuestionSearchActivity. unbind() releases them again.
 */
public class PoliticsQuestionSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), whose null check forbids a second call.
   */
  public PoliticsQuestionSearchActivity target;

  /**
   * Clickable views kept for unbind(): view1 is iv_clear, view2 tv_search, view3 iv_history_clear
   * and view4 et_search_key.
   */
  public View view1;
  public View view2;
  public View view3;
  public View view4;

  @UiThread
  public PoliticsQuestionSearchActivity_ViewBinding(PoliticsQuestionSearchActivity target) {
    // The decor view is the root searched, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticsQuestionSearchActivity_ViewBinding(final PoliticsQuestionSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another class, naming the field in the
    // message.
    target.rlQuestions = Utils.findRequiredViewAsType(source, R.id.rl_questions, "field 'rlQuestions'", RecyclerView.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "field 'ivHistoryClear' and method 'onViewClicked'");
    target.ivHistoryClear = Utils.castView(view, R.id.iv_history_clear, "field 'ivHistoryClear'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text field also gets a click listener, so a tap on it reaches onViewClicked
    // alongside ordinary text input.
    view = Utils.findRequiredView(source, R.id.et_search_key, "field 'etSearchKey' and method 'onViewClicked'");
    target.etSearchKey = Utils.castView(view, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
    view4 = view;
    // Debounced: further clicks are ignored until the main thread has finished with the first, so
    // one tap gives one onViewClicked call.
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
    PoliticsQuestionSearchActivity target = this.target;
    // Guards against a second unbind(), by which point view1 to view4 would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlQuestions = null;
    target.rlSearchHistory = null;
    target.rlHistory = null;
    target.ivClear = null;
    target.ivHistoryClear = null;
    target.etSearchKey = null;
    target.tvSearch = null;
    target.refreshLayout = null;
    target.emptyLayout = null;

    // Removing the listeners breaks each view's link back to the activity before the references
    // are dropped.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
