/*
 * Binds RftVodListFragment's empty layout, list and refresh layout by id from the inflated view,
 * and each lookup throws when its id is absent or has another type. unbind clears the fragment
 * reference first and then the three fields, so it runs only once: a second call throws
 * IllegalStateException. After unbind the fragment's callbacks see these fields as null.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;

public class RftVodListFragment_ViewBinding implements Unbinder {
    public RftVodListFragment fragment;

    @UiThread
    public RftVodListFragment_ViewBinding(RftVodListFragment fragment, View source) {
        this.fragment = fragment;

        fragment.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.vod_recyclerview, "field 'recyclerView'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RftVodListFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.emptyView = null;
        fragment.recyclerView = null;
        fragment.refreshLayout = null;
    }
}
