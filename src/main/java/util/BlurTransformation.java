/*
 * Shrinks the image by the sampling factor and box-blurs the small copy's pixel array in place. It
 * does this twice, each time one pass along rows and one along columns, then scales the result
 * back to the source size. Blurring the shrunk copy makes both the work and the effective blur
 * larger. The cache key, equals and hashCode depend only on radius and sampling.
 */
package util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs an image: a box blur of the given radius (in pixels of a copy
 * shrunk by the sampling factor, 4 unless given), run twice, scaled back up.
 */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius) {
        this(radius, 4);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // Sampling is kept at 1 or more, so the later divisions never divide by zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For a 400×300 source at sampling 4, the small copy is 100×75; each side is at least 1
        // pixel.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is clamped to between 1 and the copy's longer side: 0 becomes 1, and 25 on a
        // 100×75 copy stays 25.
        int r = Math.max(1, Math.min(radius, Math.max(width, height)));
        // Two rounds of row and column passes bring the plain box blur closer to a smooth,
        // Gaussian-like falloff.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, width, height, r, true);
            boxBlur(pixels, width, height, r, false);
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        // The output has the source's size; outWidth and outHeight are not used.
        return Bitmap.createScaledBitmap(blurred, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    /** One pass of a running-sum box blur along rows (horizontal) or columns. */
    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        // For rows there are height lines of width pixels each; for columns it is the reverse.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Each line is copied first because pixels is overwritten during the pass, and every
        // average must use the original neighbours.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                // The window is clipped at the edges and n counts only real pixels: at i=0 with
                // r=2, k runs 0..2 and n is 3.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = line[k];
                    // The unsigned shift reads alpha as 0..255 and not as a negative number.
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                    n++;
                }
                // Each channel average is at most 255, so the four channels fit back into one ARGB
                // int without overlap.
                pixels[horizontal ? l * width + i : i * width + l] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key names both settings, so blurs with different radius or sampling are cached
        // apart.
        messageDigest.update(("util.BlurTransformation" + radius + "," + sampling).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ("util.BlurTransformation" + radius + "," + sampling).hashCode();
    }
}
