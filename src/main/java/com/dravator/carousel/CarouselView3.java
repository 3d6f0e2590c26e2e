/*
 * A FrameLayout holding a ViewPager2 that fills it, with a row of dots pinned to its bottom.
 * setPages installs the adapter, rebuilds one dot per real page and restarts autoplay, and a
 * page-change callback repaints the dots whenever a page is selected. Autoplay is a Runnable on a
 * main-thread Handler that shows the next page and schedules itself again. It is started on
 * attach, by setPages and by setPlayDuration, and removed on detach. Subclasses can override
 * getRealCount so that repeated pages still map to one dot each through getRealPosition.
 */
package com.dravator.carousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;

/**
 * A carousel of pages (a ViewPager2) with a row of dots under it. The pages come from an adapter;
 * it plays by itself every playDuration ms while attached, and with setInfinite(true) it goes from the
 * last page back to the first.
 */
public class CarouselView3 extends FrameLayout {
    /**
     * Final and created in the constructor, so every pager call here goes to the same instance.
     */
    public final ViewPager2 viewPager;
    public final LinearLayout indicatorLayout;
    /**
     * Bound to the main looper, so the play task touches views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Within this class it is read only by showNext.
     */
    public boolean infinite = true;
    /**
     * The delay between automatic page changes, in ms; a value of 0 or less turns autoplay off.
     */
    public long playDuration = 5000;
    /**
     * A value of 0 means no drawable, and updateIndicators then draws a plain oval instead.
     */
    public int indicatorNormalRes;
    public int indicatorSelectedRes;
    /**
     * The colours tint the dot drawables or fill the ovals; the normal colour is white with
     * partial alpha.
     */
    public int indicatorNormalColor = 0x66FFFFFF;
    public int indicatorSelectedColor = Color.WHITE;
    /**
     * Reschedules itself after each step, so a single post keeps autoplay going until it is
     * removed.
     */
    public final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            schedulePlay();
        }
    };

    public CarouselView3(@NonNull Context context) {
        this(context, null);
    }

    public CarouselView3(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        viewPager.setId(R.id.viewPager2_carousel);
        // The pager is added first, so the dots added later are drawn on top of it.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Keeps the dots 6 dp above the bottom edge.
        indicatorParams.bottomMargin = dp(6);
        addView(indicatorLayout, indicatorParams);
        // The dots follow every page change, whether it comes from a swipe, from autoplay or from
        // setCurrentItem.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
    }

    public int dp(float value) {
        // Rounds to the nearest pixel for positive values; for example, 6 dp at density 2.75 gives
        // 16.5 + 0.5 = 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Number of real pages (an infinite data carousel repeats them). */
    public int getRealCount() {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        // Here every adapter page counts as real; with no adapter the count is 0.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Index of the real page shown. */
    public int getRealPosition(int position) {
        int count = getRealCount();
        // A count of 0 gives 0 instead of dividing by zero.
        return count == 0 ? 0 : position % count;
    }

    public void setPages(RecyclerView.Adapter<?> adapter) {
        viewPager.setAdapter(adapter);
        // The dots are rebuilt for the new count. Autoplay is then restarted, which also cancels a
        // step still pending from the old adapter.
        rebuildIndicators();
        schedulePlay();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
        // Rescheduled at once, so the new delay counts from now.
        schedulePlay();
    }

    public void setIndicatorsVisibility(int visibility) {
        indicatorLayout.setVisibility(visibility);
    }

    /** Dot drawables of the other pages and of the page shown. */
    public void setIndicatorDrawables(int normalRes, int selectedRes) {
        indicatorNormalRes = normalRes;
        indicatorSelectedRes = selectedRes;
        rebuildIndicators();
    }

    public void setIndicatorColors(int normalColor, int selectedColor) {
        indicatorNormalColor = normalColor;
        indicatorSelectedColor = selectedColor;
        // Only repaints, because the number of dots is unchanged.
        updateIndicators();
    }

    public void setPageTransformers(ViewPager2.PageTransformer transformer) {
        // Replaces any transformer, including one set through CarouselView2's applyTransformer.
        viewPager.setPageTransformer(transformer);
    }

    public void setRecyclerOverScrollMode(int mode) {
        // The pager's first child; nothing happens if the pager has no child yet.
        View child = viewPager.getChildAt(0);
        if (child != null) {
            child.setOverScrollMode(mode);
        }
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    public void setCurrentItem(int item, boolean smooth) {
        viewPager.setCurrentItem(item, smooth);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** The next page; after the last one the first when infinite, else it stays. */
    public void showNext() {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        // With fewer than two pages there is nothing to move to.
        if (adapter == null || adapter.getItemCount() < 2) {
            return;
        }
        int next = viewPager.getCurrentItem() + 1;
        if (next >= adapter.getItemCount()) {
            if (!infinite) {
                return;
            }
            // The jump back to the first page is not animated.
            viewPager.setCurrentItem(0, false);
        } else {
            viewPager.setCurrentItem(next, true);
        }
    }

    public void schedulePlay() {
        // Removed first, so at most one step is pending however often this is called.
        handler.removeCallbacks(playTask);
        // Posts only with a positive delay, while attached and with at least two real pages;
        // otherwise autoplay stays stopped.
        if (playDuration > 0 && isAttachedToWindow() && getRealCount() > 1) {
            handler.postDelayed(playTask, playDuration);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching so no step runs on a detached view; onAttachedToWindow starts
        // autoplay again.
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    public void rebuildIndicators() {
        // One dot per real page, so a looping carousel of 3 items shows 3 dots, not 3000.
        indicatorLayout.removeAllViews();
        int count = getRealCount();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicatorLayout.addView(dot, params);
        }
        updateIndicators();
    }

    public void updateIndicators() {
        // Uses the real position; for example, page 1501 with 3 items marks dot 1.
        int selected = getRealPosition(viewPager.getCurrentItem());
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
            boolean isSelected = i == selected;
            int res = isSelected ? indicatorSelectedRes : indicatorNormalRes;
            // When a drawable is set it is tinted with the colour; otherwise a 6 dp oval is filled
            // with that colour.
            if (res != 0) {
                dot.setImageResource(res);
                dot.setColorFilter(isSelected ? indicatorSelectedColor : indicatorNormalColor);
            } else {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setSize(dp(6), dp(6));
                shape.setColor(isSelected ? indicatorSelectedColor : indicatorNormalColor);
                dot.setImageDrawable(shape);
            }
        }
    }
}
