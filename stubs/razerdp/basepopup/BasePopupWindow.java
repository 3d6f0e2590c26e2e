// Stands in for BasePopup 2.x (razerdp, com.github.razerdp:BasePopup 2.2.x; only the 3.x line is served, which
// no longer has onCreateContentView). A subclass gives its content in onCreateContentView() (usually through
// createPopupById); it is built in the constructor, then onViewCreated. The popup shows over the whole window:
// a mask in the background colour (starting under the anchor when aligned to it) and the content, centred, at
// a position, or placed against an anchor by the popup gravity, moved by the offsets. Tapping the mask or
// pressing back dismisses it unless turned off; dismissing tells the OnDismissListener.
package razerdp.basepopup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    public enum GravityMode {
        RELATIVE_TO_ANCHOR, ALIGN_TO_ANCHOR_SIDE
    }

    /** Told when the popup has been dismissed. */
    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    private static final int DEFAULT_MASK_COLOR = 0x8f000000;

    private final Context context;
    private final Dialog dialog;
    private final View contentView;
    private final FrameLayout root;
    private final View mask;
    private final PopupWindow popupWindow;
    private GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private int popupGravity = Gravity.NO_GRAVITY;
    private int offsetX;
    private int offsetY;
    private int backgroundColor = DEFAULT_MASK_COLOR;
    private boolean alignBackground;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;
    private boolean popupFadeEnable = true;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this(context, null);
    }

    public BasePopupWindow(Dialog dialog) {
        this(dialog.getContext(), dialog);
    }

    private BasePopupWindow(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
        root = new FrameLayout(context);
        mask = new View(context);
        root.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mask.setOnClickListener(v -> {
            if (outSideDismiss) dismiss();
        });
        contentView = onCreateContentView();
        if (contentView != null) {
            if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
            contentView.setClickable(true);
            ViewGroup.LayoutParams given = contentView.getLayoutParams();
            FrameLayout.LayoutParams lp = given instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) given
                    : given != null ? new FrameLayout.LayoutParams(given)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            root.addView(contentView, lp);
        }
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && backPressEnable) dismiss();
            return true;
        });
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
        if (contentView != null) onViewCreated(contentView);
    }

    /** The popup's content; called once, from the constructor. */
    public abstract View onCreateContentView();

    /** Called after the content is created. */
    public void onViewCreated(View contentView) {
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public View getContentView() {
        return contentView;
    }

    public Context getContext() {
        return context;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) view.setOnClickListener(listener);
        }
    }

    public BasePopupWindow setPopupGravity(GravityMode mode, int gravity) {
        gravityMode = mode;
        popupGravity = gravity;
        return this;
    }

    /** Where showPopupWindow() places the content in the window (centred by default). */
    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** Starts the mask under the anchor instead of covering the whole window. */
    public BasePopupWindow setAlignBackground(boolean align) {
        alignBackground = align;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        outSideDismiss = dismiss;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        backPressEnable = enable;
        return this;
    }

    public BasePopupWindow setPopupFadeEnable(boolean enable) {
        popupFadeEnable = enable;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    /** Shows the content in the window, placed by the popup gravity (centred when none is set). */
    public void showPopupWindow() {
        show(null, popupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : popupGravity, 0, 0);
    }

    /** Shows the content with its top left at (x, y) in the window. */
    public void showPopupWindow(int x, int y) {
        show(null, Gravity.TOP | Gravity.START, x, y);
    }

    /** Shows the content against the anchor, as the popup gravity says (below it by default). */
    public void showPopupWindow(View anchor) {
        if (anchor == null || contentView == null) {
            showPopupWindow();
            return;
        }
        // A content of fixed size (its layout's width or height) measures to that size.
        ViewGroup.LayoutParams given = contentView.getLayoutParams();
        contentView.measure(given.width > 0 ? View.MeasureSpec.makeMeasureSpec(given.width, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                given.height > 0 ? View.MeasureSpec.makeMeasureSpec(given.height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int horizontal = popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;
        boolean inside = gravityMode == GravityMode.ALIGN_TO_ANCHOR_SIDE;
        int x;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            x = location[0] + (anchor.getWidth() - width) / 2;
        } else if (horizontal == Gravity.LEFT) {
            x = inside ? location[0] : location[0] - width;
        } else if (horizontal == Gravity.RIGHT) {
            x = inside ? location[0] + anchor.getWidth() - width : location[0] + anchor.getWidth();
        } else {
            x = location[0];
        }
        int y;
        if (vertical == Gravity.TOP) {
            y = inside ? location[1] : location[1] - height;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            y = location[1] + (anchor.getHeight() - height) / 2;
        } else {
            y = inside && vertical == Gravity.BOTTOM ? location[1] + anchor.getHeight() - height : location[1] + anchor.getHeight();
        }
        // Kept inside the window: a popup by an anchor at the screen's edge shifts back onto it.
        x = Math.max(0, Math.min(x, anchor.getRootView().getWidth() - width));
        show(anchor, Gravity.TOP | Gravity.START, x, y);
    }

    private void show(final View anchor, final int gravity, final int x, final int y) {
        if (popupWindow.isShowing() || contentView == null) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        lp.gravity = gravity;
        lp.leftMargin = gravity == Gravity.CENTER ? 0 : x + offsetX;
        lp.topMargin = gravity == Gravity.CENTER ? 0 : y + offsetY;
        contentView.setLayoutParams(lp);
        contentView.setTranslationX(gravity == Gravity.CENTER ? offsetX : 0);
        contentView.setTranslationY(gravity == Gravity.CENTER ? offsetY : 0);
        FrameLayout.LayoutParams maskLp = (FrameLayout.LayoutParams) mask.getLayoutParams();
        if (alignBackground && anchor != null) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            maskLp.topMargin = location[1] + anchor.getHeight();
        } else {
            maskLp.topMargin = 0;
        }
        mask.setLayoutParams(maskLp);
        mask.setBackgroundColor(backgroundColor);
        final View parent = anchor != null ? anchor.getRootView() : windowRoot();
        if (parent == null) return;
        if (parent.getWindowToken() == null) {
            // Not attached yet (e.g. shown from Activity.onCreate): show once the window is there.
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    v.post(() -> show(anchor, gravity, x, y));
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return;
        }
        popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START, 0, 0);
        root.requestFocus();
        if (popupFadeEnable) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(200);
            root.startAnimation(fade);
        }
    }

    private View windowRoot() {
        if (dialog != null && dialog.getWindow() != null) return dialog.getWindow().getDecorView();
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return ((Activity) c).getWindow().getDecorView();
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
