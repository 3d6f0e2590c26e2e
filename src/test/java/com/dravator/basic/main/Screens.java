package com.dravator.basic.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.start.Host;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Finding a screen's fragments and waiting for the app's answers, for the home part's tests. */
public final class Screens {

    private Screens() {
    }

    /** The first fragment of this type, looked up through the nested fragment managers. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Robolectric keeps the router's classes (and ARouter's one-time init, with the application it
     * was first given) from test to test, while each test has an application of its own; a route
     * opened without a context then starts its screen in an earlier test's application. This
     * points the router at this test's application, as a process has just the one.
     */
    public static void routeThroughThisApplication() {
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, Host.app());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The next screen of this type that the app asks for (up to 2 s of app time); the main screen
     * may still ask for itself a second time after the start, so other screens are passed over.
     */
    static android.content.Intent nextIntentFor(Class<?> type) {
        for (int i = 0; i < 20; i++) {
            android.content.Intent next = Host.nextIntent(100);
            if (next != null && type.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** Draws each window once, as the device draws a frame: a pager scrolling to a touched page comes to it. */
    static void drawFrame() {
        for (View window : Host.windows()) {
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** The view on screen (top window first) that shows this text, or the nearest view around it that takes a touch. */
    static View touchable(String text) {
        List<View> windows = Host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = shown(windows.get(i), text);
            while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null) return view;
        }
        return null;
    }

    private static View shown(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the app run until done holds. */
    static void waitFor(BooleanSupplier done) {
        // Up to 15 s of real time: the server answers on its own threads, slower on a busy machine.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Host.settle(100);
        }
    }
}
