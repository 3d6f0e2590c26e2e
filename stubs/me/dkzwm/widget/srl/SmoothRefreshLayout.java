// Stands in for SmoothRefreshLayout (me.dkzwm.widget.srl, not served), for pulling past the end to load more:
// when its content cannot scroll further and is dragged on (sideways for content that scrolls sideways, else up),
// the content follows at half the finger's distance and the footer view comes in behind it. Past the footer's
// size the status is SR_STATUS_PREPARE; releasing there starts loading (OnRefreshListener.onLoadingMore) until
// refreshComplete(); releasing earlier springs back.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class SmoothRefreshLayout extends FrameLayout {

    public static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_PREPARE = 2;
    public static final byte SR_STATUS_REFRESHING = 3;
    public static final byte SR_STATUS_LOADING_MORE = 4;
    public static final byte SR_STATUS_COMPLETE = 5;

    public interface OnRefreshListener {
        /**
         * This stub never calls onRefreshing, since it has no header and no pull-down refresh; the
         * library's SmoothRefreshLayout calls it when a refresh from its header starts.
         */
        void onRefreshing();

        void onLoadingMore();
    }

    private IRefreshView<IIndicator> footerView;
    private OnRefreshListener refreshListener;
    private byte status = SR_STATUS_INIT;
    private int pullOffset;
    private boolean horizontal;
    private float downX;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final IIndicator indicator = () -> pullOffset;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressWarnings("unchecked")
    public void setFooterView(IRefreshView<? extends IIndicator> footer) {
        if (footerView != null) removeView(footerView.getView());
        footerView = (IRefreshView<IIndicator>) footer;
        if (footer != null) {
            View view = footer.getView();
            view.setVisibility(INVISIBLE);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Ends the load in progress and brings the content back. */
    public void refreshComplete() {
        if (footerView != null && status == SR_STATUS_LOADING_MORE) {
            status = SR_STATUS_COMPLETE;
            footerView.onRefreshComplete(this, true);
        }
        reset();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (footerView == null || child != footerView.getView()) return child;
        }
        return null;
    }

    private int footerSize() {
        if (footerView == null) return 0;
        int custom = footerView.getCustomHeight();
        if (custom > 0) return custom;
        View view = footerView.getView();
        return horizontal ? view.getWidth() : view.getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (footerView == null) return;
        View view = footerView.getView();
        View content = content();
        horizontal = content != null && (content.canScrollHorizontally(1) || content.canScrollHorizontally(-1));
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        if (horizontal) {
            int t = (getHeight() - h) / 2;
            view.layout(getWidth(), t, getWidth() + w, t + h);
        } else {
            int l = (getWidth() - w) / 2;
            view.layout(l, getHeight(), l + w, getHeight() + h);
        }
    }

    private boolean atEnd() {
        View content = content();
        if (content == null) return false;
        return horizontal ? !content.canScrollHorizontally(1) : !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (footerView == null || status == SR_STATUS_LOADING_MORE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = horizontal ? downX - ev.getX() : downY - ev.getY();
                float across = horizontal ? Math.abs(ev.getY() - downY) : Math.abs(ev.getX() - downX);
                if (delta > touchSlop && delta > across && atEnd()) {
                    dragging = true;
                    footerView.onRefreshPrepare(this);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging || footerView == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float delta = horizontal ? downX - ev.getX() : downY - ev.getY();
                // Here the footer always follows at a fixed half of the finger's travel, while the
                // library lets the footer's resistance be set.
                moveTo(Math.max(0, (int) (delta / 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                footerView.onFingerUp(this, indicator);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && status == SR_STATUS_PREPARE) {
                    status = SR_STATUS_LOADING_MORE;
                    footerView.onRefreshBegin(this, indicator);
                    if (refreshListener != null) refreshListener.onLoadingMore();
                } else {
                    // reset puts the content and footer back at once, where the library scrolls
                    // them back with an animation.
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(int offset) {
        pullOffset = offset;
        View content = content();
        View view = footerView.getView();
        view.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        if (horizontal) {
            if (content != null) content.setTranslationX(-offset);
            view.setTranslationX(-offset);
        } else {
            if (content != null) content.setTranslationY(-offset);
            view.setTranslationY(-offset);
        }
        status = offset >= footerSize() && offset > 0 ? SR_STATUS_PREPARE : SR_STATUS_INIT;
        footerView.onRefreshPositionChanged(this, status, indicator);
    }

    private void reset() {
        if (footerView == null) return;
        View content = content();
        if (content != null) {
            content.setTranslationX(0);
            content.setTranslationY(0);
        }
        View view = footerView.getView();
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setVisibility(INVISIBLE);
        pullOffset = 0;
        status = SR_STATUS_INIT;
        footerView.onReset(this);
    }
}
