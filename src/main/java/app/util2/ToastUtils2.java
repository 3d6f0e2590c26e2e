/*
 * Every public show method calls toast(). Only showCenter passes a gravity; the others pass 0. The
 * int overloads first resolve the resource id to text through the application context. toast()
 * drops empty text, then builds and shows a short toast on the main thread: at once when the
 * caller is already on it, or else posted to a handler on the main looper.
 */
package app.util2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts over the application context, from any thread. Empty texts are not shown.
 */
public class ToastUtils2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * A gravity of 0 keeps the toast's default position; any other value centres it with no
     * offset.
     */
    private static void toast(CharSequence text, int gravity) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = () -> {
            // The context is fetched when the Runnable runs, which for a posted call is later on
            // the main thread.
            Context context = AppUtils.getAppContext();
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            if (gravity != 0) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        };
        // Toasts must be made on a thread with a Looper, so background callers are sent to the
        // main one, while main-thread callers skip the post delay.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    /**
     * An id that is not a string resource makes getString throw, before any thread switch or
     * toast.
     */
    private static String text(int resId) {
        return AppUtils.getAppContext().getString(resId);
    }

    public static void show(CharSequence text) {
        toast(text, 0);
    }

    public static void show(int resId) {
        toast(text(resId), 0);
    }

    public static void showToast(CharSequence text) {
        toast(text, 0);
    }

    public static void showToast(int resId) {
        toast(text(resId), 0);
    }

    public static void showText(CharSequence text) {
        toast(text, 0);
    }

    public static void showHint(CharSequence text) {
        toast(text, 0);
    }

    public static void showHint(int resId) {
        toast(text(resId), 0);
    }

    public static void showShort(CharSequence text) {
        toast(text, 0);
    }

    public static void showShort(int resId) {
        toast(text(resId), 0);
    }

    public static void showMessage(CharSequence text) {
        toast(text, 0);
    }

    public static void showTip(CharSequence text) {
        toast(text, 0);
    }

    public static void showShortToast(CharSequence text) {
        toast(text, 0);
    }

    public static void showToastError(CharSequence text) {
        toast(text, 0);
    }

    public static void showResource(int resId) {
        toast(text(resId), 0);
    }

    public static void showRes(int resId) {
        toast(text(resId), 0);
    }

    public static void showResId(int resId) {
        toast(text(resId), 0);
    }

    public static void showResToast(int resId) {
        toast(text(resId), 0);
    }

    public static void showSuccess(int resId) {
        toast(text(resId), 0);
    }

    public static void showCenter(CharSequence text) {
        toast(text, Gravity.CENTER);
    }
}
