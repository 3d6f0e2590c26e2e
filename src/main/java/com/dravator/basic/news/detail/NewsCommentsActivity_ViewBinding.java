/*
 * Connects NewsCommentsActivity's view fields to the views under a given root, and sends taps on
 * left_btn and tv_comment to its click method through debouncing listeners. The one-argument
 * constructor uses the activity window's decor view as that root. unbind clears every bound field
 * and both listeners, and a second call throws IllegalStateException.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

public class NewsCommentsActivity_ViewBinding implements Unbinder {
    public NewsCommentsActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    public View view1;
    public View view2;

    @UiThread
    public NewsCommentsActivity_ViewBinding(NewsCommentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsCommentsActivity_ViewBinding(final NewsCommentsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception whose message names the field if the id is missing
        // or the view has another type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_praise, "field 'tvPraiseNum'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_child, "field 'mRecyclerView'", LRecyclerView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_title, "field 'mRelativeLayout'", RelativeLayout.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        // left_btn is looked up once and then cast, so one view serves as both the field and the
        // click source.
        view1 = Utils.findRequiredView(source, R.id.left_btn,"field 'left_btn' and method 'click'");
        target.left_btn = Utils.castView(view1,R.id.left_btn, "field 'left_btn'",ImageButton.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // tv_comment gets only a click listener; no field holds it.
        view2 = Utils.findRequiredView(source, R.id.tv_comment,"method 'click'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsCommentsActivity target = this.target;
        // Clearing target first makes a repeated unbind hit this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.tvPraiseNum = null;
        target.mRecyclerView = null;
        target.mRelativeLayout = null;
        target.rlComment = null;
        target.mEmptyLayout = null;
        target.tvTitle = null;
        target.left_btn = null;

        // Listeners are removed so the views no longer point back at the activity.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
