package com.dravator.basic.me.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The pull-to-refresh header over the wallet's card list: the classic header without the
 * last-updated line.
 */
public class WalletCardHeaderView extends ClassicsHeader {

    public WalletCardHeaderView(Context context) {
        this(context, null);
    }

    public WalletCardHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLastTime(false);
    }
}
