package app.util2;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of every screen, set once from the theme: light or dark icons, and the grey
 * (mourning) mode that draws whole windows in grey.
 */
public class StatusBarManager {

    private static final StatusBarManager INSTANCE = new StatusBarManager();

    private boolean enabled = true;
    private boolean immersive = true;
    private boolean darkTheme;
    private boolean modeThree;
    private boolean ready;

    public static StatusBarManager getInstance() {
        return INSTANCE;
    }

    /** Whether screens leave their status bar to this manager. */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isImmersive() {
        return immersive;
    }

    /** True once the theme has told the manager its mode. */
    public boolean isReady() {
        return ready;
    }

    /** Dark theme: light icons on the status bar; otherwise dark icons. */
    public void applyDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
        ready = true;
    }

    /** Mode three of the theme: every window is drawn in grey. */
    public void applyModeThree(boolean modeThree) {
        this.modeThree = modeThree;
        ready = true;
    }

    public boolean isModeThree() {
        return modeThree;
    }

    /** The status bar of a screen: transparent, content under it, icons after the theme; grey in mode three. */
    public void apply(Window window) {
        if (window == null) {
            return;
        }
        setTranslucent(window);
        StatusBarUtil.setIconsDark(window, !darkTheme);
        View decor = window.getDecorView();
        if (modeThree) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            decor.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            decor.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /** Content drawn under a transparent status bar. */
    public void setTranslucent(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** No status bar at all (splash). */
    public void setFullscreen(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** The status bar of a dialog window: transparent with the theme's icons. */
    public void setupStatusBar(Window window) {
        if (window != null) {
            setTranslucent(window);
            StatusBarUtil.setIconsDark(window, !darkTheme);
        }
    }

    /** The navigation bar of a dialog window takes the window's white. */
    public void setupNavigationBar(Window window) {
        if (window != null) {
            window.setNavigationBarColor(Color.WHITE);
        }
    }

    /** A bottom sheet window: transparent status bar, white navigation bar. */
    public void setupWindow(Window window) {
        setupStatusBar(window);
        setupNavigationBar(window);
    }
}
