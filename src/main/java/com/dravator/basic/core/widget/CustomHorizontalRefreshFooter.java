/*
 * A horizontal footer for SmoothRefreshLayout that shows a centered label inflated from
 * footer_video and changes its text once the layout reports status 2. It hands itself to the
 * layout as the refresh view and reports fixed type, style and height values. Most position
 * callbacks are empty, and onRefreshPositionChanged also logs the frame's scale and position on
 * every call.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;

import me.dkzwm.widget.srl.indicator.IIndicator;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import app.util2.Logger;

import me.dkzwm.widget.srl.extra.IRefreshView;

public class CustomHorizontalRefreshFooter extends RelativeLayout implements IRefreshView<IIndicator> {

    public TextView labelView;
    public View seizeView;

    public CustomHorizontalRefreshFooter(Context context) {
        super(context);
        initView(context);
    }

    public CustomHorizontalRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomHorizontalRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates without a parent, then adds the result with wrap-content size and CENTER_IN_PARENT,
     * so the label block stays centered whatever size the footer is given.
     */
    public final void initView(Context context) {
        View rootView = inflate(context, R.layout.footer_video, null);
        seizeView = rootView.findViewById(R.id.tv_seize);
        labelView = rootView.findViewById(R.id.tv_label);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(rootView, layoutParams);
    }

    @Override
    public int getCustomHeight() {
        return 0;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, final byte status, final IIndicator indicator) {
        Logger.debug( status + "getScaleX= " + frame.getScaleX() + "getX= " + frame.getX() + "getTranslationX= " + frame.getTranslationX());
        // The label is set only here, so once status 2 has been seen the text stays as it is.
        if (status == 2) {
            labelView.setText("松手查看更多");
        }
    }


    @Override
    public void onFingerUp(SmoothRefreshLayout frame, IIndicator indicator) {

    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, final byte status, final IIndicator indicator) {

    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, final boolean enable) {

    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {

    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, IIndicator indicator) {

    }

    @Override
    public void onReset(SmoothRefreshLayout frame) {
    }
}
