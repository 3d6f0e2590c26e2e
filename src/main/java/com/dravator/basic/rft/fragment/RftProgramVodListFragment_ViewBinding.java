/*
 * Binds RftProgramVodListFragment's scrollView field to the nestedScrollView view in the given
 * layout and clears it again on unbind, which throws IllegalStateException on a second call
 * because the fragment reference is nulled first.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.rft.R;

public class RftProgramVodListFragment_ViewBinding implements Unbinder {
    public RftProgramVodListFragment fragment;

    @UiThread
    public RftProgramVodListFragment_ViewBinding(RftProgramVodListFragment fragment, View source) {
        this.fragment = fragment;

        fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RftProgramVodListFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.scrollView = null;
    }
}
