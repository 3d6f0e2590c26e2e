/*
 * Binds the recyclerView and emptyView fields of a TopicDetailWithoutChannelFragment from a source
 * view, and unbind clears them again. findRequiredViewAsType throws if an id is missing or has
 * another type.
 */
package com.dravator.basic.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import butterknife.internal.Utils;

public class TopicDetailWithoutChannelFragment_ViewBinding implements Unbinder {
    public TopicDetailWithoutChannelFragment target;

    @UiThread
    public TopicDetailWithoutChannelFragment_ViewBinding(TopicDetailWithoutChannelFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailWithoutChannelFragment target = this.target;
        // A second call to unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
