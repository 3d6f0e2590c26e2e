/*
 * A text view that runs a once-per-second countdown on the main thread and reports each step
 * through CountdownListener, leaving the display to the listener. setCountdownTime turns a target
 * into remaining and total counts through DateFormatter.getRemainingSeconds. startTimer reports
 * once and schedules tickRunnable, and each run subtracts one and then either reschedules or calls
 * onFinish. Attaching to a window restarts from the stored target, and detaching stops the ticks.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.channel.DateFormatter;

public class CountdownTextView extends AppCompatTextView {

    public static final int TICK_INTERVAL = 1000;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface CountdownListener {

        public void onTick(long remainingMS, long totalMS);

        public void onFinish();

    }

    /**
     * Counts down by one per tick from the value DateFormatter.getRemainingSeconds returned;
     * totalMillis keeps that starting value.
     */
    public long remainingMillis;
    public long countdownTime;
    public long totalMillis;

    public CountdownListener countdownListener;

    public CountdownTextView(Context context) {
        this(context, null);
    }


    public CountdownTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void stopTimer(){
        handler.removeCallbacks(tickRunnable);
    }
    public CountdownTextView setCountdownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
        return this;
    }
    public CountdownTextView setCountdownTime(long countdownTime) {
        long time = DateFormatter.getRemainingSeconds(countdownTime);
        this.countdownTime = countdownTime;
        this.remainingMillis = time;
        this.totalMillis = time;
        return this;
    }
    /**
     * Cancels any pending tick first, so repeated calls do not run two chains. With 0 remaining
     * nothing is reported, not even onFinish. Example: remaining 3 reports (3,3) at once, then
     * (2,3) and (1,3) a second apart, and onFinish one second after that.
     */
    public void startTimer() {
        stopTimer();
        if (remainingMillis != 0) {
            if (countdownListener != null) {
                countdownListener.onTick(remainingMillis, totalMillis);
            }
            handler.postDelayed(tickRunnable, TICK_INTERVAL);
        }
    }
    public final void onTick() {
        if (remainingMillis <= 0) {
            stopTimer();
            if (countdownListener != null) {
                countdownListener.onFinish();
            }
        } else {
            handler.postDelayed(tickRunnable, TICK_INTERVAL);
            if (countdownListener != null) {
                countdownListener.onTick(remainingMillis, totalMillis);
            }
        }
    }

    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            remainingMillis -= 1;
            onTick();
        }
    };
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recomputes from the stored target, so a view reattached after time has passed resumes
        // from the current remainder; a target already past is not restarted.
        long time = DateFormatter.getRemainingSeconds(countdownTime);
        if (time > 0) {
            setCountdownTime(countdownTime).startTimer();
        }
    }
    @Override
    public void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }
}
