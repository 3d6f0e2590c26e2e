/*
 * Overlay that shows one state at a time. setErrorType records the type and hides the view for
 * HIDE_LAYOUT; otherwise it picks the spinner or the picture and the text for that type. Texts
 * come first from the messages stored per type, then from defaultText. The picture is the
 * load-error icon for network errors, and noDataIcon or the default icon otherwise. The show, hide
 * and message helpers all funnel into setErrorType, so errorState names the state last applied.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravator.basic.core.R;

/**
 * The state view the screens lay over their lists: loading, network error, no data and the other
 * "nothing to show" cases, or hidden. A tap on any shown state other than loading goes to the
 * listener set with setOnLayoutClickListener (the screens reload there).
 */
public class EmptyLayout extends FrameLayout {
    /**
     * Any code without its own case in defaultText, NODATA included, shows the generic no-data
     * text.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;
    public static final int NO_LOGIN = 6;
    public static final int NO_SEARCH_RESULT = 7;
    public static final int NO_CONTENT = 9;
    public static final int NO_COMMENT = 10;
    public static final int NO_HISTORY = 18;

    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final TextView textView;
    /**
     * Texts that replace the defaults, stored per type; they persist across state changes until
     * they are replaced.
     */
    public final SparseArray<String> messages = new SparseArray<>();
    public int errorState = NETWORK_LOADING;
    /** Icon of the "nothing to show" states; 0 is the app's no-data picture. */
    public int noDataIcon;
    public OnClickListener layoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable, the overlay consumes taps, so they don't reach the list beneath it.
        setClickable(true);
        // A background given in XML is kept; white is used only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        textView.setGravity(Gravity.CENTER);
        box.addView(progressBar);
        box.addView(imageView);
        box.addView(textView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // This listener is the gate that drops taps while loading. Callers should use
        // setOnLayoutClickListener, because setOnClickListener would replace the gate.
        super.setOnClickListener(v -> {
            if (errorState != NETWORK_LOADING && layoutClickListener != null) {
                layoutClickListener.onClick(v);
            }
        });
        // Hidden until the screen gives it a state (loading, an error, nothing to show).
        setErrorType(HIDE_LAYOUT);
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.layoutClickListener = listener;
    }

    public int getErrorState() {
        return errorState;
    }

    public int getErrorType() {
        return errorState;
    }

    /** Message shown for the given type from now on, in place of the type's own text. */
    public void setErrorMessage(int type, String message) {
        messages.put(type, message);
        // The view refreshes only when this type is on screen; otherwise the text waits for the
        // next setErrorType with that type.
        if (type == errorState) {
            setErrorType(type);
        }
    }

    public void setErrorType(int type, String message) {
        // A null message is stored too. Since get then returns null, the type falls back to its
        // default text.
        messages.put(type, message);
        setErrorType(type);
    }

    public void setErrorType(int type) {
        errorState = type;
        if (type == HIDE_LAYOUT) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        boolean loading = type == NETWORK_LOADING;
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        imageView.setVisibility(loading ? GONE : VISIBLE);
        // NETWORK_ERROR always gets the load-error icon, whatever noDataIcon holds; NO_COMMENT
        // with noDataIcon 0 gets ic_no_data. The loading state also sets an image, but it stays
        // hidden.
        imageView.setImageResource(type == NETWORK_ERROR ? R.drawable.ic_load_error
                : noDataIcon != 0 ? noDataIcon : R.drawable.ic_no_data);
        String message = messages.get(type);
        textView.setText(message != null ? message : getResources().getString(defaultText(type)));
    }

    public static int defaultText(int type) {
        switch (type) {
            case NETWORK_ERROR:
                return R.string.empty_load_error;
            case NETWORK_LOADING:
                return R.string.empty_loading;
            case NODATA_ENABLE_CLICK:
                return R.string.empty_no_data_click;
            case NO_LOGIN:
                return R.string.empty_no_login;
            case NO_SEARCH_RESULT:
                return R.string.empty_no_search_result;
            case NO_CONTENT:
                return R.string.empty_no_content;
            case NO_COMMENT:
                return R.string.empty_no_comment;
            case NO_HISTORY:
                return R.string.empty_no_history;
            default:
                return R.string.empty_no_data;
        }
    }

    /** Text of the no-data state. */
    public void setNoDataContent(String text) {
        setErrorMessage(NODATA, text);
    }

    /** Icon of the "nothing to show" states. */
    public void setDrawableNoData(int iconRes) {
        noDataIcon = iconRes;
        // The icon is applied at once only when a nothing-to-show state is visible; otherwise
        // setErrorType reads noDataIcon the next time it runs.
        if (errorState != NETWORK_ERROR && errorState != NETWORK_LOADING && errorState != HIDE_LAYOUT) {
            imageView.setImageResource(iconRes);
        }
    }

    public void setImgBg(int iconRes) {
        setDrawableNoData(iconRes);
    }

    public ImageView getImg() {
        return imageView;
    }

    public void showError() {
        setErrorType(NETWORK_ERROR);
    }

    public void showError(int type, String message) {
        setErrorType(type, message);
    }

    public void showErrorMessage(int type, String message) {
        setErrorType(type, message);
    }

    public void showContent() {
        setErrorType(HIDE_LAYOUT);
    }

    public void hide() {
        setErrorType(HIDE_LAYOUT);
    }

    /** Hides the loading state; an error or no-data state stays. */
    public void hideLoading() {
        // So a load that has already switched to NETWORK_ERROR before this call keeps showing the
        // error.
        if (errorState == NETWORK_LOADING) {
            setErrorType(HIDE_LAYOUT);
        }
    }
}
