/*
 * Binds WebLiveDetailFragment's progressBar from a source view, and unbind sets it back to null.
 * The lookup throws if the id is missing or has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.news.R;

import butterknife.internal.Utils;

public class WebLiveDetailFragment_ViewBinding implements Unbinder {
    public WebLiveDetailFragment target;

    @UiThread
    public WebLiveDetailFragment_ViewBinding(WebLiveDetailFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebLiveDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.progressBar = null;
    }
}
