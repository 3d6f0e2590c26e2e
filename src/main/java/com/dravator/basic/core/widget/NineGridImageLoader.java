/*
 * Adapts the shared image loader to the nine-grid view's loader interface, choosing rounded or
 * plain display mode from the flag given at construction. It supplies no bitmaps, since loadBitmap
 * returns null for any URL.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.util2.ImageLoader;

public class NineGridImageLoader implements NineGridView.Loader {

    public boolean isRounded;

    public NineGridImageLoader(boolean isRounded) {
        this.isRounded = isRounded;
    }

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        if (isRounded) {
            ImageLoader.display(ImageLoader.MODE_ROUND, context, imageView, url);
        } else {
            ImageLoader.display(ImageLoader.MODE_PLAIN, context, imageView, url);
        }

    }

    @Override
    public Bitmap loadBitmap(String imgUrl) {
        return null;
    }
}
