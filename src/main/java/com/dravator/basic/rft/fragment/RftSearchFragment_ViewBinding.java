/*
 * Binds RftSearchFragment's empty layout and list view by id, throwing if either is missing from
 * the source view, and unbind nulls both fields once; the fragment reference is cleared first, so
 * a second unbind throws IllegalStateException.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;

public class RftSearchFragment_ViewBinding implements Unbinder {
    public RftSearchFragment fragment;

    @UiThread
    public RftSearchFragment_ViewBinding(RftSearchFragment fragment, View source) {
        this.fragment = fragment;

        fragment.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        // The view is cast to LRecyclerView, so the vod_recyclerview id in this layout must be
        // that widget type.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.vod_recyclerview, "field 'recyclerView'", LRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RftSearchFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.emptyView = null;
        fragment.recyclerView = null;
    }
}
