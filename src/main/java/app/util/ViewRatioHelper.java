package app.util;

import android.content.Context;
import android.view.View;

import app.util2.ImageLoader;

/**
 * Sizes of the pictures of list cards, on the rules of ImageLoader: a small picture beside a
 * title takes a third of the list, a big one the list's width.
 */
public class ViewRatioHelper {

    private static final ViewRatioHelper INSTANCE = new ViewRatioHelper();

    public static ViewRatioHelper getInstance() {
        return INSTANCE;
    }

    /** A small picture: a third of the list at the ratio. */
    public void applyRatio(Context context, View view, String ratio) {
        ImageLoader.getInstance().resizeImage(context, view, ratio);
    }

    /** A big picture: the list's width (less its margins) at the ratio. */
    public void loadWithRatio(Context context, View view, String ratio) {
        ImageLoader.getInstance().setRatio(context, view, 1, ratio, ImageLoader.LIST_MARGIN_DP);
    }

    public void setImageRatio(Context context, View view, int columns, String ratio, int marginDp) {
        ImageLoader.getInstance().setRatio(context, view, columns, ratio, marginDp);
    }

    public void setViewRatio(Context context, View view, int columns, String ratio, float marginDp) {
        ImageLoader.getInstance().setRatio(context, view, columns, ratio, marginDp);
    }
}
