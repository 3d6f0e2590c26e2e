/*
 * Binds wallet menu items for a WalletMultiAdapter list, but its bindData sets nothing, so each
 * row keeps whatever its layout shows when inflated.
 */
package com.dravator.basic.me.adapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import app.me.WalletMultiAdapter;

import app.wallet.WalletMenuBean;

import app.comment.BaseItemHolder;

public class Item2Adapter extends BaseItemHolder<WalletMultiAdapter, XYBaseViewHolder, WalletMenuBean> {

    public Item2Adapter(WalletMultiAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, WalletMenuBean item, int position) {
    }
}
