// Stands in for LRecyclerView's (not served) refresh header: the row above the list that grows while the list is
// pulled down and shows "release to refresh" / "refreshing" with the arrow image the list was given.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CustomRefreshHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;

    private final ImageView arrow;
    private final ProgressBar progress;
    private final TextView status;
    private int state = STATE_NORMAL;
    private int visibleHeight;

    public CustomRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        arrow = new ImageView(context);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        status = new TextView(context);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(arrow, new LayoutParams(size, size));
        addView(progress, new LayoutParams(size, size));
        addView(status, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    /** Height at which a released pull starts a refresh, and the height kept while refreshing. */
    public int getRefreshHeight() {
        return (int) (56 * getResources().getDisplayMetrics().density);
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        setBackgroundColor(0);
        status.setTextColor(0xFF666666);
        arrow.setVisibility(state == STATE_REFRESHING ? GONE : VISIBLE);
        arrow.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180f : 0f);
        progress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        status.setText(state == STATE_REFRESHING ? "正在刷新…" : state == STATE_RELEASE_TO_REFRESH ? "松开刷新" : "下拉刷新");
    }

    /** A line of text in place of the pull state (the list's tip after a refresh). */
    public void showTip(String tip, int textColor, int backgroundColor) {
        arrow.setVisibility(GONE);
        progress.setVisibility(GONE);
        status.setText(tip);
        status.setTextColor(textColor);
        setBackgroundColor(backgroundColor);
    }

    public int getVisibleHeight() {
        return visibleHeight;
    }

    public void setVisibleHeight(int height) {
        visibleHeight = Math.max(0, height);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, visibleHeight);
        lp.height = visibleHeight;
        setLayoutParams(lp);
        if (state != STATE_REFRESHING) {
            setState(visibleHeight >= getRefreshHeight() ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
        }
    }

}
