// Stands in for Umeng Share's image content (share-core, not served): an image by URL, bitmap or resource, with
// an optional thumbnail.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Context context;
    private final Object source;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        this.context = context;
        source = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        source = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        source = resId;
    }

    /** The image as a bitmap: the given bitmap, the decoded resource; null for an address (not fetched here). */
    public Bitmap asBitmap() {
        if (source instanceof Bitmap) {
            return (Bitmap) source;
        }
        if (source instanceof Integer && context != null) {
            return android.graphics.BitmapFactory.decodeResource(context.getResources(), (Integer) source);
        }
        return null;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
