/*
 * Connects MainCanKaoFragment's ckHeader field to the ck_iv_main_header view after the parent
 * binding has run. unbind clears that field before calling the parent unbind, and nulls target, so
 * a second unbind throws IllegalStateException.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class MainCanKaoFragment_ViewBinding extends MainFragment_ViewBinding {
    public MainCanKaoFragment target;

    @UiThread
    public MainCanKaoFragment_ViewBinding(MainCanKaoFragment target, View source) {
        super(target, source);

        this.target = target;

        target.ckHeader = Utils.findRequiredViewAsType(source, R.id.ck_iv_main_header, "field 'ckHeader'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainCanKaoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ckHeader = null;

        super.unbind();
    }
}
