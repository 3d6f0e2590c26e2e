/*
 * Finds the fragment's list and empty views in the given root and stores them on the fragment,
 * then clears them again when unbind is called.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the views and click handlers of TopicChannelListFragment. unbind() releases them again.
 */
public class TopicChannelListFragment_ViewBinding implements Unbinder {
    public TopicChannelListFragment target;

    @UiThread
    public TopicChannelListFragment_ViewBinding(final TopicChannelListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks that id or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicChannelListFragment target = this.target;
        // A second unbind throws; the target is dropped before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
    }
}
