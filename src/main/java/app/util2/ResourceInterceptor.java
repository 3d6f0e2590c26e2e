package app.util2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.File;

/**
 * The app's own font and the local resources of its web pages. init() loads the font file (an
 * asset name or a file path; empty keeps the system font); intercept() serves the local files
 * that pages ask for under the app's local-files address (app.bridge.ResourceInterceptor).
 */
public class ResourceInterceptor {

    private static final ResourceInterceptor INSTANCE = new ResourceInterceptor();

    private Typeface typeface;

    public static ResourceInterceptor getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String fontPath) {
        typeface = null;
        if (TextUtils.isEmpty(fontPath)) {
            return;
        }
        try {
            File file = new File(fontPath);
            typeface = file.isFile() ? Typeface.createFromFile(file)
                    : Typeface.createFromAsset(context.getAssets(), fontPath);
        } catch (RuntimeException e) {
            typeface = null;
        }
    }

    /** The app's font, or the system's when none was loaded. */
    public Typeface getTypeface() {
        return typeface != null ? typeface : Typeface.DEFAULT;
    }

    public WebResourceResponse intercept(Context context, WebResourceResponse response, String url) {
        return app.bridge.ResourceInterceptor.Companion.shouldInterceptRequest(response, url);
    }
}
