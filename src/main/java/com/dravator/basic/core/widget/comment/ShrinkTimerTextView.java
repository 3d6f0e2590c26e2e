/*
 * Decorates the text through the content() hook, so the bold head and the time are rebuilt from
 * the raw fullText on each fold or unfold and are counted when lines are measured.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

/**
 * Reply text that folds like ShrinkTextView, with its head (the first headContentLength characters, the
 * replier's name) in bold and its time in small grey after the content.
 */
public class ShrinkTimerTextView extends ShrinkTextView {

    /**
     * Callers use this instead of ShrinkListener; setContentListener wraps it into one.
     */
    public interface ExpandListener {
        void onContentClick();

        void onExpand();
    }

    public int headContentLength;
    public String time;

    public ShrinkTimerTextView(Context context) {
        this(context, null);
    }

    public ShrinkTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadContentLength(int headContentLength) {
        this.headContentLength = headContentLength;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setContentListener(ExpandListener listener) {
        // A null listener clears the parent's listener.
        setContentListener(listener == null ? null : new ShrinkListener() {
            @Override
            public void onContentClick() {
                listener.onContentClick();
            }

            @Override
            public void onExpand() {
                listener.onExpand();
            }
        });
    }

    @Override
    public CharSequence content(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(super.content(text));
        // The head is clamped to the text's length: a head of 5 on a 3-character text bolds all 3.
        int head = Math.min(headContentLength, builder.length());
        if (head > 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, head, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The time is appended inside content(), so it counts toward the three lines, and a folded
        // text may cut it off.
        if (!TextUtils.isEmpty(time)) {
            int start = builder.length();
            // Two spaces separate the time from the text; the grey colour and the size cover those
            // spaces as well.
            builder.append("  ").append(time);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // true makes 11 a size in dp, not in pixels.
            builder.setSpan(new AbsoluteSizeSpan(11, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
