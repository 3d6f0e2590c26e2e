/*
 * A single-line, horizontally scrolling text view that drives its own scroll position with an
 * animator. startMarquee stops any running cycle and posts runPass to the view's queue. runPass
 * animates scrollX from 0 to the overflow width at a constant speed. When a pass ends without
 * being cancelled, the listener is told, and after PAUSE_MS restart scrolls back, tells the
 * listener and runs the next pass. stopMarquee cancels all pending work and resets the scroll;
 * detaching calls it.
 */
package com.dravator.basic.core.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that scrolls from its start to its end when it is wider than the view. After each pass
 * the listener hears onMarqueeFinished; after a pause the text starts over at the beginning and the
 * listener hears onMarqueeRestart.
 */
public class MarqueeTextView extends AppCompatTextView {

    public interface MarqueeCycleListener {
        void onMarqueeFinished();

        void onMarqueeRestart();
    }

    /** Scroll speed, in dp per second. */
    public static final float SPEED_DP = 40f;
    /**
     * Both the pause between passes and the shortest duration of a pass.
     */
    public static final long PAUSE_MS = 1500L;

    public MarqueeCycleListener listener;
    public ValueAnimator animator;
    public final Runnable restartTask = this::restart;
    /**
     * Both posted runnables are kept as fields so removeCallbacks can match the exact instances
     * that were posted.
     */
    private final Runnable passTask = this::runPass;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void setOnMarqueeListener(MarqueeCycleListener listener) {
        this.listener = listener;
    }

    public void startMarquee() {
        // Stopping first keeps two cycles from running at once.
        stopMarquee();
        post(passTask);
    }

    public void stopMarquee() {
        removeCallbacks(restartTask);
        removeCallbacks(passTask);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        scrollTo(0, 0);
    }

    public void runPass() {
        float textWidth = getPaint().measureText(getText().toString());
        // The width by which the text overflows, or 0 when it fits; a 0 pass still runs for the
        // minimum duration, so the listener hears every cycle either way.
        int distance = (int) Math.max(0, textWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        float density = getResources().getDisplayMetrics().density;
        // At density 2 the speed is 80px/s, so 240px of overflow takes 3000ms, while 60px would
        // take 750ms and is raised to 1500ms.
        long duration = Math.max(PAUSE_MS, (long) (distance / (SPEED_DP * density) * 1000));
        animator = ValueAnimator.ofInt(0, distance);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.addListener(new AnimatorListenerAdapter() {
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled ValueAnimator also reports onAnimationEnd, so this flag keeps a
                // stopped marquee from scheduling a restart.
                if (cancelled) {
                    return;
                }
                if (listener != null) {
                    listener.onMarqueeFinished();
                }
                postDelayed(restartTask, PAUSE_MS);
            }
        });
        animator.start();
    }

    public void restart() {
        // Back at the start before the next pass, which creates a new animator.
        scrollTo(0, 0);
        if (listener != null) {
            listener.onMarqueeRestart();
        }
        runPass();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMarquee();
        super.onDetachedFromWindow();
    }
}
