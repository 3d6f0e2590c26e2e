package app.util;

import android.content.Context;
import android.view.View;

import app.util2.ImageLoader;

/**
 * Sizes a banner to one of the columns across the screen less the margins, at a ratio.
 */
public class BannerRatioHelper {

    private static final BannerRatioHelper INSTANCE = new BannerRatioHelper();

    public static BannerRatioHelper getInstance() {
        return INSTANCE;
    }

    public void applyRatio(Context context, View banner, int columns, String ratio, int marginDp) {
        ImageLoader.getInstance().setRatio(context, banner, columns, ratio, marginDp);
    }
}
