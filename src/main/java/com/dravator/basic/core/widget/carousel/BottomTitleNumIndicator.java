/*
 * Shows a carousel page counter: a fixed-width background behind a one-based, zero-padded number.
 * setDataList stores the titles and item count and resets the number to "01". setCurrentPosition
 * then updates the number for each page.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.core.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util2.DensityUtil;

/**
 * 底部 标题+指示器
 */
public class BottomTitleNumIndicator extends FrameLayout {

    public List<String> titles = new ArrayList<>();
    public TextView numText;
    public View bgView;
    public int itemCount = 0;
    public int containerWidth = 0;
    public final int horizontalPadding = DensityUtil.dpToPx(5);

    public BottomTitleNumIndicator(@NonNull Context context) {
        this(context, null);
    }


    public BottomTitleNumIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTitleNumIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_bottom_title_num_indicator, this);
        numText = findViewById(R.id.tvNum);
        bgView = findViewById(R.id.viewBg);
        // This cast requires the parent of viewBg in the inflated layout to be a RelativeLayout.
        // The background's width is then fixed at 46 dp.
        RelativeLayout.LayoutParams bgViewLayoutParams = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
        containerWidth = DensityUtil.dpToPx(46);
        bgViewLayoutParams.width = containerWidth;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    /**
     * Uses itemCount from setDataList. For example, at density 2, containerWidth is 92 and padding
     * is 10, so scrollerWidth is 72. With itemCount 5 and position 2, centerOffset is 10, and
     * ceil((10 - 72) / 4) = ceil(-15.5) = -15.
     */
    public final int calculateOffset(int position) {
        int centerOffset = position * itemCount;
        int scrollerWidth = containerWidth - horizontalPadding * 2;
        return (int) Math.ceil((centerOffset - scrollerWidth) / (itemCount - 1d));
    }

    public void setCurrentPosition(int position) {
        updateText(position);
    }

    public final void updateText(int position) {
        // One-based, zero-padded to at least two digits: position 0 shows "01".
        numText.setText(String.format(Locale.ROOT, "%02d", (position + 1)));
    }

    public void setDataList(List<String> dataList) {
        titles.clear();
        // Titles are copied, not kept by reference, so later changes to the caller's list do not
        // affect them.
        titles.addAll(dataList);
        itemCount = dataList.size();
        updateText(0);
    }

    public void setIndicatorBackground(@ColorInt int color) {
        // Colors both the outer content container and the number's own background.
        findViewById(R.id.fl_content).setBackgroundColor(color);
        numText.setBackgroundColor(color);
    }

    public void setIndicatorColor(@ColorInt int color) {
        numText.setTextColor(color);
    }
}
