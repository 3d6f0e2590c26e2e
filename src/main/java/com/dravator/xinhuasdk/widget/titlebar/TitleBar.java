/*
 * Builds the bar in code: a title centred across it and two horizontal rows pinned to the start
 * and end edges that hold the buttons. Each button is a TextView whose icon is a left compound
 * drawable, so one view shows an icon, a text or both. leftButton and rightButton point at the
 * button last placed on each side, and the colour, icon, text and listener setters act on that
 * button, creating one when none exists.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a centred title, buttons on the left and on the right. A button is an icon,
 * a text, or both; the first number of the button calls is a string resource for its text (0: none).
 */
public class TitleBar extends FrameLayout {
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final TextView titleView;
    public TextView leftButton;
    public TextView rightButton;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All sizes go through dp, so the bar keeps its proportions on any screen density.
        int padding = dp(12);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // The 60dp margins on both sides keep the title clear of the button rows and centred
        // whatever they hold; a longer title is ellipsized.
        titleParams.leftMargin = dp(60);
        titleParams.rightMargin = dp(60);
        addView(titleView, titleParams);
        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(padding, 0, padding, 0);
        // Added after the title, so the rows draw above it and get touches first where they
        // overlap.
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(padding, 0, padding, 0);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        setMinimumHeight(dp(44));
    }

    public int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 12dp at density 1.33 is 15.96,
        // which becomes 16 instead of 15.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setTitleBarBackgroundRes(int resId) {
        setBackgroundResource(resId);
    }

    public TextView newButton(CharSequence text, int iconRes, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.BLACK);
        // The 32dp minimum keeps an icon-only button large enough to tap.
        button.setMinWidth(dp(32));
        button.setMinHeight(dp(32));
        button.setText(text);
        // Resource id 0 means no icon, so the drawable step is skipped.
        if (iconRes != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        button.setOnClickListener(listener);
        return button;
    }

    public CharSequence text(int textRes) {
        // 0 gives null, so the button shows no text.
        return textRes == 0 ? null : getResources().getText(textRes);
    }

    /** Replaces the left buttons with one button. */
    public TextView setLeftButton(int textRes, int iconRes, View.OnClickListener listener) {
        leftLayout.removeAllViews();
        return addLeftButton(textRes, iconRes, listener);
    }

    public TextView addLeftButton(int textRes, int iconRes, View.OnClickListener listener) {
        // Adds beside any buttons already there; only leftButton moves to the new one, so later
        // setters act on the newest button.
        leftButton = newButton(text(textRes), iconRes, listener);
        leftLayout.addView(leftButton);
        return leftButton;
    }

    public TextView addRightButton(int textRes, int iconRes, View.OnClickListener listener) {
        rightButton = newButton(text(textRes), iconRes, listener);
        rightLayout.addView(rightButton);
        return rightButton;
    }

    /** Replaces the left buttons with a text button. */
    public TextView setLeftBtn(String text, int iconRes, View.OnClickListener listener) {
        leftLayout.removeAllViews();
        leftButton = newButton(text, iconRes, listener);
        leftLayout.addView(leftButton);
        return leftButton;
    }

    public void setLeftBtnTextColor(int color) {
        if (leftButton != null) {
            leftButton.setTextColor(color);
        }
    }

    /** The left button shows only this icon (kept clickable with its listener). */
    public void setLeftBtnOnlyImage(int iconRes) {
        leftButton = onlyImage(leftLayout, leftButton, iconRes);
    }

    public void setRightBtnOnlyImage(int iconRes) {
        rightButton = onlyImage(rightLayout, rightButton, iconRes);
    }

    public void setRightBtnOnlyText(String text) {
        // With no right button yet, a text-only one without a listener is created; an existing one
        // keeps its listener and loses its icon.
        if (rightButton == null) {
            rightButton = newButton(text, 0, null);
            rightLayout.addView(rightButton);
        }
        rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rightButton.setText(text);
    }

    public void setLeftBtnOnClickListen(View.OnClickListener listener) {
        if (leftButton == null) {
            // With no left button yet, an empty one is created to carry the listener.
            leftButton = newButton(null, 0, listener);
            leftLayout.addView(leftButton);
        }
        leftButton.setOnClickListener(listener);
    }

    public TextView onlyImage(LinearLayout layout, TextView button, int iconRes) {
        if (button == null) {
            // A button made here has no listener; an existing one keeps the listener it had, while
            // its text is cleared and its icon replaced.
            button = newButton(null, iconRes, null);
            layout.addView(button);
        }
        button.setText(null);
        button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        return button;
    }

}
