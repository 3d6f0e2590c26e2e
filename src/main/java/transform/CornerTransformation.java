/*
 * A Glide transformation that paints the source image, through a BitmapShader, into a rounded
 * rectangle on a pooled bitmap the size of the source. Everything outside that rectangle stays
 * transparent. The cache key, equals and hashCode are all built from radius, margin and corner
 * type, so Glide reuses a cached result only for the same settings.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of an image, radius in pixels, the image inset
 * by margin pixels on every side.
 */
public class CornerTransformation extends BitmapTransformation {

    /**
     * ALL is the only value, so every corner is rounded.
     */
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public CornerTransformation(int radius, int margin) {
        this(radius, margin, CornerType.ALL);
    }

    public CornerTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source size; outWidth and outHeight are not used.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Glide's pool.get returns a bitmap cleared to transparent, so nothing from earlier use
        // shows outside the rounded rectangle.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the image from the canvas origin, so the margin trims edges rather than
        // shifting the image: with margin 10, pixel (10,10) is source pixel (10,10).
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For a 200×100 image with margin 10 the rectangle is (10,10)–(190,90), with corners of
        // radius radius.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key includes every setting that changes the output.
        messageDigest.update(("transform.CornerTransformation" + radius + "," + margin + "," + cornerType)
                .getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransformation && ((CornerTransformation) o).radius == radius
                && ((CornerTransformation) o).margin == margin && ((CornerTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ("transform.CornerTransformation" + radius + "," + margin + "," + cornerType).hashCode();
    }
}
