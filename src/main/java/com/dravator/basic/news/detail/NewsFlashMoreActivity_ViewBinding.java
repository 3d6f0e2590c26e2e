/*
 * Wires the title, the two header buttons, the list and the empty-state layout of the
 * more-news-flash screen into the activity's fields. Each is found by id under a root view and
 * cast to the field's type, so a missing id or a widget of another type fails during construction.
 * unbind() reverses this, dropping the activity reference first so that a repeat call is refused.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the views and click handlers of NewsFlashMoreActivity. unbind() releases them again.
 */
public class NewsFlashMoreActivity_ViewBinding implements Unbinder {
    public NewsFlashMoreActivity target;

    @UiThread
    public NewsFlashMoreActivity_ViewBinding(NewsFlashMoreActivity target) {
        // The decor view covers the whole window, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsFlashMoreActivity_ViewBinding(final NewsFlashMoreActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFlashMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the null check above catches any later call.
        this.target = null;

        target.titleTv = null;
        target.leftBtn = null;
        target.rightBtn = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
