/*
 * Turns colour strings into colour ints and back, tints colours and judges their lightness, builds
 * rounded-rectangle and two-colour gradient drawables, and finds drawable or mipmap resources by
 * name. All the create* shape methods delegate to createRoundRect, and every name-based lookup
 * goes through getResourceId, so a change there reaches each alias.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Colours from the theme's colour strings, and plain shapes drawn in them; drawables looked up
 * by resource name.
 */
public class ColorUtils2 {

    /** The colour of "#RRGGBB"/"#AARRGGBB" (a missing "#" is added); black for empty or bad text. */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        // Surrounding spaces are trimmed first, so " ff0000 " becomes "#ff0000", which is pure
        // red.
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            // Color.parseColor throws IllegalArgumentException for text it can't read, and that
            // falls back to black.
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    /** "#RRGGBB" of a colour (alpha dropped). */
    public static String toColorHex(int color) {
        // The mask keeps only the low 24 bits, so 0x80FF8000 gives "#FF8000".
        return String.format("#%06X", color & 0xFFFFFF);
    }

    public static int applyAlpha(float alpha, int color) {
        // alpha is a fraction that is scaled to 0–255 and rounded, so 0.5 gives 128; the colour's
        // own alpha is replaced.
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static boolean isLightColor(int color) {
        // Weighted luma (0.299 R, 0.587 G, 0.114 B) divided by 255 gives the brightness, and
        // darkness is its complement. White gives 0 and counts as light; pure red gives 1 −
        // 76.2/255 ≈ 0.70 and does not.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness < 0.5;
    }

    /** A rectangle with rounded corners: stroke width and colour, fill colour, corner radius (px). */
    public static GradientDrawable createRoundRect(int strokeWidth, int strokeColor, int fillColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        // A width of 0 or less leaves the shape without a border.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    public static GradientDrawable createRoundDrawable(int strokeWidth, int strokeColor, int fillColor, float radius) {
        return createRoundRect(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createBackground(int strokeWidth, int strokeColor, int fillColor, float radius) {
        return createRoundRect(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createGradientDrawable(int strokeWidth, int strokeColor, int fillColor, float radius) {
        return createRoundRect(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createShape(int strokeWidth, int strokeColor, int fillColor, float radius) {
        return createRoundRect(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createShapeDrawable(int strokeWidth, int strokeColor, int fillColor, float radius) {
        return createRoundRect(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createGradient(GradientDrawable.Orientation orientation, int startColor, int endColor) {
        // A linear gradient from startColor to endColor along the orientation, with no stroke and
        // no corner radius.
        return new GradientDrawable(orientation, new int[]{startColor, endColor});
    }

    /** The id of the drawable (or mipmap) named so, or 0. */
    public static int getResourceId(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        // getIdentifier returns 0 when no resource has that name, so drawables are tried before
        // mipmaps.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        return id;
    }

    public static int getDrawableResId(Context context, String name) {
        return getResourceId(context, name);
    }

    public static int applyHeaderIcon(Context context, String name) {
        return getResourceId(context, name);
    }

    public static Drawable getDrawable(Context context, int resId) {
        // An id of 0 means the name was not found, so this returns null without asking
        // ContextCompat.
        return resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getDrawable(Context context, String name) {
        return getDrawable(context, getResourceId(context, name));
    }

    /** The app's launcher icon. */
    public static int getAppLogo(Context context) {
        // The icon resource id that the manifest declares for the application.
        return context.getApplicationInfo().icon;
    }
}
