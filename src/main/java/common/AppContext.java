package common;

import android.content.Context;

import app.util2.AppUtils;

/**
 * The application context, for code that has no context of its own at hand.
 */
public class AppContext {

    public static Context get() {
        return AppUtils.getAppContext();
    }
}
