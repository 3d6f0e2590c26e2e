/*
 * Binds ExaminationListFragment's tvScoreDesc to the tv_score_desc view found in the inflated
 * layout, and clears it again on unbind.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExaminationListFragment_ViewBinding implements Unbinder {
    public ExaminationListFragment target;

    @UiThread
    public ExaminationListFragment_ViewBinding(ExaminationListFragment target, View source) {
        this.target = target;

        target.tvScoreDesc = Utils.findRequiredViewAsType(source, com.dravator.basic.me.R.id.tv_score_desc, "field 'tvScoreDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExaminationListFragment target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScoreDesc = null;
    }
}
