/*
 * Wires eight widgets of the news-flash screen into the activity's fields and clears them again.
 * The constructor finds each one by id under a root view and casts it to the field's type. A
 * layout that lacks an id, or holds a different widget type under it, therefore fails at bind time
 * rather than later. No click handlers are set here. The binding keeps the activity in target
 * until unbind(), which may run only once: it drops target first and then nulls every field it
 * set.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the views and click handlers of NewsFlashActivity. unbind() releases them again.
 */
public class NewsFlashActivity_ViewBinding implements Unbinder {
    public NewsFlashActivity target;

    @UiThread
    public NewsFlashActivity_ViewBinding(NewsFlashActivity target) {
        // Uses the window's decor view as the root, so this form only finds the views once the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsFlashActivity_ViewBinding(final NewsFlashActivity target, View source) {
        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.ibCloseNormal = Utils.findRequiredViewAsType(source, R.id.ib_close_normal, "field 'ibCloseNormal'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFlashActivity target = this.target;
        // A second unbind() finds target already null and throws here rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.recyclerView = null;
        target.leftBtn = null;
        target.toolbar = null;
        target.app_bar = null;
        target.titleTv = null;
        target.mIvBg = null;
        target.ibCloseNormal = null;
    }
}
