/*
 * Turns views and drawables into bitmaps, rounds their corners, shrinks them for sharing and
 * writes them to the gallery. The pixel and storage work is handed to ImageUtils. Every save
 * method funnels into saveToGallery, which rejects a null bitmap before ImageUtils.saveBitmap
 * runs.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Pictures made from views (share cards, posters) and pictures saved to the gallery.
 */
public class ImageSaver {

    /** Longest side of a picture handed to a share, in px. */
    public static final int MAX_SHARE_SIDE = 1280;

    public static Bitmap captureView(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    /** The view drawn with its corners cut round (radius in dp). */
    public static Bitmap captureRoundedView(View view, float radiusDp) {
        Bitmap source = captureView(view);
        // A transparent ARGB_8888 bitmap of the same size, so the pixels outside the rounded
        // rectangle stay see-through.
        Bitmap rounded = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rounded);
        // The radius is converted from dp with the view's own context, and the same value is used
        // for x and y, which gives circular corners.
        float radius = DensityUtils.dp2px(view.getContext(), radiusDp);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, Path.Direction.CW);
        // Clipping before drawing is what cuts the corners, because drawBitmap then only paints
        // inside the path.
        canvas.clipPath(path);
        canvas.drawBitmap(source, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));
        return rounded;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable that holds a bitmap is answered with that bitmap itself, without
        // drawing anything.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, which report -1, are drawn at 1 by 1 px, since a
        // bitmap needs sides of at least 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A picture for a share: scaled down so that its longest side is at most MAX_SHARE_SIDE. */
    public static Bitmap processShareBitmap(Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_SHARE_SIDE) {
            return bitmap;
        }
        // Example: 2560 x 1440 has a longest side of 2560 and a scale of 0.5, so it becomes 1280 x
        // 720. A 1000 x 800 bitmap is returned as the same object.
        float scale = (float) MAX_SHARE_SIDE / longest;
        return ImageUtils.scale(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
    }

    public static boolean saveToGallery(Context context, Bitmap bitmap) {
        // A null bitmap gives false without touching storage; the two aliases below and
        // saveViewToGallery all end here.
        return bitmap != null && ImageUtils.saveBitmap(context, bitmap);
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        return saveToGallery(context, bitmap);
    }

    public static boolean saveImage(Context context, Bitmap bitmap) {
        return saveToGallery(context, bitmap);
    }

    public static boolean saveViewToGallery(View view) {
        // A null view gives false; otherwise the view is captured as it is currently drawn and
        // then saved.
        return view != null && saveToGallery(view.getContext(), captureView(view));
    }
}
