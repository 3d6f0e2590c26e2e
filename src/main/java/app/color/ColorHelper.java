package app.color;

/**
 * Colour values as text.
 */
public class ColorHelper {

    /** "#RRGGBB" of a colour int (the alpha left out), as HTML font tags take it. */
    public static String toHex(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
