/*
 * Connects ReadNewsFragment's view fields to the views in its layout, and sends clicks on the
 * back, change and share views to its onViewClicked. The constructor looks up each required view
 * by id, casts it to the field's type, and keeps the three clickable views in its own fields.
 * unbind later sets the fragment's view fields to null and detaches the listeners. It may run only
 * once, because a second call finds target already null and throws.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReadNewsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public ReadNewsFragment target;

    /**
     * Kept so that unbind can remove the listener from the same view it was set on.
     */
    public View ivBackView;
    public View llChangeView;
    public View ivShareView;

    @UiThread
    public ReadNewsFragment_ViewBinding(final ReadNewsFragment target, View source) {
        this.target = target;

        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        View view;
        // The description string names the field and the method, and it is used in the error
        // raised if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding a click to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivReadPic = Utils.findRequiredViewAsType(source, R.id.iv_read_pic, "field 'ivReadPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
        target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
        llChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rec_read = Utils.findRequiredViewAsType(source, R.id.rec_read, "field 'rec_read'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadNewsFragment target = this.target;
        // A second call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // After this point, fragment code that runs late must null-check these fields, as
        // handleError and handlePaperLastPeriod do for emptyView.
        target.rlHead = null;
        target.ivBack = null;
        target.tvName = null;
        target.ivReadPic = null;
        target.llChange = null;
        target.ivShare = null;
        target.rec_read = null;
        target.emptyView = null;

        // Removing the listeners means the views no longer refer to the fragment through the
        // anonymous listeners.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llChangeView.setOnClickListener(null);
        llChangeView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;


    }
}
