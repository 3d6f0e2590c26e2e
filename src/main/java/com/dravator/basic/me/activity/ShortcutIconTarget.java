/*
 * Receives the bitmap from a Glide load and passes it, with a fixed label and key, to
 * BusinessApi.createShortcut for the wallet activity.
 */
package com.dravator.basic.me.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util.BusinessApi;

public class ShortcutIconTarget extends CustomTarget<Bitmap> {

    /**
     * Used as the context for createShortcut. It is held for as long as this target exists.
     */
    private final WalletActivity activity;

    public ShortcutIconTarget(WalletActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // This runs only after the bitmap has loaded, so the shortcut is never created without its
        // icon.
        BusinessApi.instance.createShortcut(activity, resource, "示例支付", "walletControl");

    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
