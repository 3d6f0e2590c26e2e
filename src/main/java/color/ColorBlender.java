package color;

import androidx.core.graphics.ColorUtils;

/**
 * Colour between two colours as a scroll or fade goes on: progress 0 gives the start colour,
 * 1 the end colour.
 */
public class ColorBlender {

    public static int blendColor(float progress, int startColor, int endColor) {
        return ColorUtils.blendARGB(startColor, endColor, progress);
    }
}
