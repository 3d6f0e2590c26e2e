package app.util;

import android.content.Context;
import android.view.View;

import app.util2.ImageLoader;

/**
 * Sizes a list picture by the item's list pattern (see ImageLoader.applyListPattern).
 */
public class PatternImageLoader {

    /** Side margin of the list, in dp. */
    public static final int MARGIN_DP = 16;

    private static final PatternImageLoader INSTANCE = new PatternImageLoader();

    public static PatternImageLoader get() {
        return INSTANCE;
    }

    public void displayByMode(Context context, View view, int listPattern) {
        ImageLoader.getInstance().applyListPattern(context, view, listPattern, MARGIN_DP);
    }
}
