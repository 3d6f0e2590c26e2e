package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.Banner;

/**
 * Pictures of the app, loaded with Glide, and the sizes of the views that show them.
 *
 * <p>Loading (static): the mode says how the picture is cut: 0 as it is, 1 centre-cropped,
 * 2 centre-cropped with rounded corners, 3 a circle (avatars); other modes as 0.
 *
 * <p>Sizing (on the instance): a view gets the width of one of {@code columns} equal columns
 * across the screen less {@code marginDp} (all the margins and gaps of the row together) and the
 * height that the ratio "w:h" gives. List pictures of two or three in a row share the width of a
 * third of the list.
 */
public class ImageLoader {

    public static final int MODE_PLAIN = 0;
    public static final int MODE_CROP = 1;
    public static final int MODE_ROUND = 2;
    public static final int MODE_CIRCLE = 3;

    /** Corner radius of mode 2, in dp. */
    public static final float ROUND_RADIUS_DP = 4;
    /** Side margins of a news list (both sides together) and the gap between its pictures, in dp. */
    public static final int LIST_MARGIN_DP = 32;
    public static final int LIST_GAP_DP = 6;

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    // Loading

    private static boolean alive(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    private static RequestOptions options(Context context, int mode, float radiusDp, int placeholder, int error) {
        RequestOptions options = new RequestOptions();
        if (isDrawable(context, placeholder)) {
            options = options.placeholder(placeholder);
        }
        if (isDrawable(context, error)) {
            options = options.error(error);
        }
        if (radiusDp > 0) {
            options = options.transform(new CenterCrop(), new RoundedCorners(Math.max(1, DensityUtil.dp2px(context, radiusDp))));
        } else if (mode == MODE_CROP) {
            options = options.centerCrop();
        } else if (mode == MODE_ROUND) {
            options = options.transform(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(context, ROUND_RADIUS_DP)));
        } else if (mode == MODE_CIRCLE) {
            options = options.circleCrop();
        }
        return options;
    }

    private static boolean isDrawable(Context context, int resId) {
        if (resId == 0) {
            return false;
        }
        try {
            return "drawable".equals(context.getResources().getResourceTypeName(resId))
                    || "mipmap".equals(context.getResources().getResourceTypeName(resId))
                    || "color".equals(context.getResources().getResourceTypeName(resId));
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void load(int mode, Context context, ImageView view, Object url,
                            float radiusDp, RequestListener<Drawable> listener, int placeholder, int error) {
        if (!alive(context) || view == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url).apply(options(context, mode, radiusDp, placeholder, error));
        if (listener != null) {
            request = request.listener(listener);
        }
        request.into(view);
    }

    public static void load(int mode, Context context, ImageView view, Object url, int placeholder, int error) {
        load(mode, context, view, url, 0, null, placeholder, error);
    }

    public static void load(int mode, Context context, ImageView view, String url) {
        load(mode, context, view, url, 0, null, 0, 0);
    }

    /** url: an address, a file path or a Uri. */
    public static void loadImage(int mode, Context context, ImageView view, Object url, int placeholder, int error) {
        load(mode, context, view, url, placeholder, error);
    }

    public static void loadImage(int mode, Context context, ImageView view, String url) {
        load(mode, context, view, url);
    }

    public static void display(int mode, Context context, ImageView view, String url, int placeholder, int error) {
        load(mode, context, view, url, placeholder, error);
    }

    public static void display(int mode, Context context, ImageView view, String url) {
        load(mode, context, view, url);
    }

    public static void loadWithPlaceholder(int mode, Context context, ImageView view, String url, int placeholder) {
        load(mode, context, view, url, placeholder, placeholder);
    }

    public static void loadWithPlaceholder(int mode, Context context, ImageView view, String url, int placeholder, int error) {
        load(mode, context, view, url, placeholder, error);
    }

    public static void loadWithPlaceholders(int mode, Context context, ImageView view, String url, int placeholder, int error) {
        load(mode, context, view, url, placeholder, error);
    }

    public static void loadImageWithPlaceholder(int mode, Context context, ImageView view, String url, int placeholder, int error) {
        load(mode, context, view, url, placeholder, error);
    }

    public static void loadImageWithPlaceholders(int mode, Context context, ImageView view, String url, int placeholder, int error) {
        load(mode, context, view, url, placeholder, error);
    }

    public static void loadAvatar(int mode, Context context, ImageView view, String url, int placeholder, int error) {
        load(mode, context, view, url, placeholder, error);
    }

    /** Centre-cropped with corners of the given radius (dp). */
    public static void loadRounded(int mode, Context context, ImageView view, String url, float radiusDp) {
        load(mode, context, view, url, radiusDp, null, 0, 0);
    }

    /** Loads the picture as the given type (e.g. Bitmap) into the target. */
    public static <T> void loadAs(Class<T> type, int mode, Context context, String url, Target<T> target) {
        if (!alive(context)) {
            return;
        }
        Glide.with(context).as(type).load(url).apply(options(context, mode, 0, 0, 0)).into(target);
    }

    public static <T> void loadBitmap(Class<T> type, int mode, Context context, String url, Target<T> target) {
        loadAs(type, mode, context, url, target);
    }

    /** Stops a load into the view and clears what it shows. */
    public static void clear(Context context, ImageView view) {
        if (alive(context) && view != null) {
            Glide.with(context).clear(view);
        }
    }

    /** Clears the view before the default avatar is set on it. */
    public static void loadDefaultAvatar(Context context, ImageView view) {
        clear(context, view);
    }

    /** Readies a reused view for a new picture: a running load stops and its picture goes. */
    public static void prepareView(Context context, ImageView view) {
        clear(context, view);
        if (view != null) {
            view.setImageDrawable(null);
        }
    }

    // Sizing

    private static float[] ratio(String ratio) {
        if (TextUtils.isEmpty(ratio) || !ratio.contains(":")) {
            return null;
        }
        String[] parts = ratio.split(":");
        try {
            float w = Float.parseFloat(parts[0].trim());
            float h = Float.parseFloat(parts[1].trim());
            return w > 0 && h > 0 ? new float[]{w, h} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void size(View view, int width, String ratio) {
        float[] r = ratio(ratio);
        if (view == null || r == null || width <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, 0);
        }
        params.width = width;
        params.height = Math.round(width * r[1] / r[0]);
        view.setLayoutParams(params);
    }

    private static int columnWidth(Context context, int columns, float marginDp) {
        int cols = Math.max(1, columns);
        return (DensityUtils.getScreenWidth(context) - DensityUtil.dp2px(context, marginDp)) / cols;
    }

    /** Sizes the view to one of {@code columns} columns less the margins, at the ratio. */
    public void setRatio(Context context, View view, int columns, String ratio, float marginDp) {
        size(view, columnWidth(context, columns, marginDp), ratio);
    }

    public void load(Context context, View view, int columns, String ratio, int marginDp) {
        setRatio(context, view, columns, ratio, marginDp);
    }

    public void loadImage(Context context, View view, int columns, String ratio, int marginDp) {
        setRatio(context, view, columns, ratio, marginDp);
    }

    public void applyRatio(Context context, View view, int columns, String ratio, int marginDp) {
        setRatio(context, view, columns, ratio, marginDp);
    }

    public void resizeByRatio(Context context, View view, int columns, String ratio, int marginDp) {
        setRatio(context, view, columns, ratio, marginDp);
    }

    public void setViewSizeByRatio(Context context, View view, int columns, String ratio, int marginDp) {
        setRatio(context, view, columns, ratio, marginDp);
    }

    public void setImageRatio(Context context, View view, int columns, String ratio, int marginDp) {
        setRatio(context, view, columns, ratio, marginDp);
    }

    public void setViewRatio(Context context, View view, int columns, String ratio, float marginDp) {
        setRatio(context, view, columns, ratio, marginDp);
    }

    /** Sizes a banner like setRatio and rounds its corners (radius in px). */
    public void loadBanner(Context context, View banner, int columns, String ratio, float radiusPx) {
        setRatio(context, banner, columns, ratio, 0);
        if (banner instanceof Banner) {
            ((Banner<?, ?>) banner).setBannerRound(radiusPx);
        } else if (banner != null && radiusPx > 0) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
                }
            });
            banner.setClipToOutline(true);
        }
    }

    /** Loads the picture at the url into the view as it is. */
    public void loadImage(Context context, ImageView view, String url) {
        load(MODE_PLAIN, context, view, url);
    }

    /** A cover picture of a list item: the full list width (less the margins) at 16:9. */
    public void applyListPattern(Context context, View view, int listPattern, int marginDp) {
        setRatio(context, view, 1, "16:9", marginDp * 2);
    }

    public void applyStyle(Context context, View view, int listPattern, int marginDp) {
        applyListPattern(context, view, listPattern, marginDp);
    }

    private int thirdWidth(Context context) {
        return (DensityUtils.getScreenWidth(context) - DensityUtil.dp2px(context, LIST_MARGIN_DP + 2 * LIST_GAP_DP)) / 3;
    }

    public void resizeImage(Context context, View view, String ratio) {
        size(view, thirdWidth(context), ratio);
    }

    public void setRatioSize(Context context, View view, String ratio) {
        resizeImage(context, view, ratio);
    }

    public void resizeThreeImages(Context context, View first, View second, View third, String ratio) {
        resizeImage(context, first, ratio);
        resizeImage(context, second, ratio);
        resizeImage(context, third, ratio);
    }

    public void setRatioSizes(Context context, View first, View second, View third, String ratio) {
        resizeThreeImages(context, first, second, third, ratio);
    }

    /** The placeholder drawable made for the ratio (vc_default_image_W_H), or 16:9's. */
    public int getPlaceholderForRatio(String ratio) {
        Context context = AppUtils.getAppContext();
        float[] r = ratio(ratio);
        int id = 0;
        if (r != null) {
            id = ColorUtils2.getResourceId(context, "vc_default_image_" + Math.round(r[0]) + "_" + Math.round(r[1]));
        }
        return id != 0 ? id : ColorUtils2.getResourceId(context, "vc_default_image_16_9");
    }
}
