/*
 * Looks up six views of WalletMineFragment's layout by id in the constructor and stores them in
 * the fragment's fields, and unbind() sets them back to null. It sets no click listeners, so
 * unbind() has nothing to detach. The fields are usable only between the two calls, and unbind()
 * may run only once.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravator.basic.me.R;

/**
 * Binds the views and click handlers of WalletMineFragment. unbind() releases them again.
 */
public class WalletMineFragment_ViewBinding implements Unbinder {
    public WalletMineFragment target;

    /**
     * An id absent from source, or a view of another class, makes the lookup throw
     * IllegalStateException with the quoted field name in its message.
     */
    @UiThread
    public WalletMineFragment_ViewBinding(final WalletMineFragment target, View source) {
        this.target = target;

        target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
        target.balanceText = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balanceText'", TextView.class);
        target.cardNumText = Utils.findRequiredViewAsType(source, R.id.card_num_text, "field 'cardNumText'", TextView.class);
        target.payNumText = Utils.findRequiredViewAsType(source, R.id.pay_num_text, "field 'payNumText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.userLogoImg = Utils.findRequiredViewAsType(source, R.id.user_logo_img, "field 'userLogoImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletMineFragment target = this.target;
        // A second unbind() throws here, because the first one already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameText = null;
        target.balanceText = null;
        target.cardNumText = null;
        target.payNumText = null;
        target.recyclerView = null;
        target.userLogoImg = null;
    }
}
