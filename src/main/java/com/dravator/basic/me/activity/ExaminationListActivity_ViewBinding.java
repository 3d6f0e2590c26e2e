/*
 * Connects ExaminationListActivity to its layout through Butter Knife. The constructor looks up
 * the back button, the head area and the title text by id and stores them in the activity's
 * fields. It also routes back-button taps to the activity's click method. unbind() may run only
 * once and detaches the back button's listener.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.me.R;

/**
 * Binds the views and the back click of ExaminationListActivity. unbind() releases them again.
 */
public class ExaminationListActivity_ViewBinding implements Unbinder {
    public ExaminationListActivity target;

    /**
     * The back button, kept here so unbind() can remove its listener.
     */
    public View view1;

    @UiThread
    public ExaminationListActivity_ViewBinding(ExaminationListActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExaminationListActivity_ViewBinding(final ExaminationListActivity target, View source) {
        this.target = target;

        // If iv_back is missing, this throws IllegalStateException, and the message names the
        // field and method quoted here.
        view1 = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
        target.ivBack = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.cl_head = Utils.findRequiredView(source, R.id.cl_head, "field 'cl_head'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExaminationListActivity target = this.target;
        // A second unbind() fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view1.setOnClickListener(null);
        view1 = null;
    }
}
