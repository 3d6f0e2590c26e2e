/*
 * Keeps the full text in originalText and re-renders it through refresh whenever the text,
 * suffixes, colour or line limit change. refresh lays the text out with a StaticLayout. If the
 * text fits in maxLinesShown lines it is shown as is. Otherwise it shows either a truncated prefix
 * plus "…" and the open suffix, or, when opened, the full text plus the close suffix. The suffix
 * is a ClickableSpan, made tappable by the LinkMovementMethod set in the constructor; a tap either
 * flips opened and re-renders, or only calls the other-click listener. Before the view is laid
 * out, its width is 0, so initWidth supplies the width to measure against.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text shown in at most maxLines lines, ending with the open suffix (e.g. " 查看") when it is longer. A
 * tap on the suffix opens the whole text (with the close suffix to fold it again), or, with
 * setIsOtherClick(true), goes to the OnOtherClickListener instead.
 */
public class EndTextView extends AppCompatTextView {

    public interface OnOtherClickListener {
        void onOtherClick();
    }

    public CharSequence originalText = "";
    public int maxLinesShown = 3;
    /**
     * Zero means refresh uses the view's own width minus its padding.
     */
    public int textWidth;
    public String openSuffix = " 展开";
    public String closeSuffix = " 收起";
    public int openSuffixColor = Color.parseColor("#FF037BFF");
    public boolean isOtherClick;
    public OnOtherClickListener otherClickListener;
    /**
     * Reset to false by setOriginalText, so new text always starts folded.
     */
    public boolean opened;

    public EndTextView(Context context) {
        this(context, null);
    }

    public EndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
        // hides the selection flash on tap.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void initWidth(int width) {
        textWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // The TextView's own line limit is not set; refresh limits the lines by cutting the text
        // instead.
        maxLinesShown = maxLines;
        // If the superclass constructor calls this, field initializers have not run yet and
        // originalText is still null.
        if (originalText != null) {
            refresh();
        }
    }

    public void setOpenSuffix(String suffix) {
        openSuffix = suffix;
        refresh();
    }

    public void setCloseSuffix(String suffix) {
        closeSuffix = suffix;
        refresh();
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
        refresh();
    }

    public void setIsOtherClick(boolean otherClick) {
        isOtherClick = otherClick;
    }

    public void setOtherClick(OnOtherClickListener listener) {
        otherClickListener = listener;
    }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        opened = false;
        refresh();
    }

    public void refresh() {
        // Clamped to at least 1px, so an unmeasured view still gets a valid layout width.
        int width = textWidth > 0 ? textWidth : Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(originalText, 0, originalText.length(), getPaint(), Math.max(1, width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        // Text that fits gets no suffix, whatever the opened flag says.
        if (layout.getLineCount() <= maxLinesShown) {
            setText(originalText);
            return;
        }
        SpannableStringBuilder builder;
        String suffix;
        if (opened) {
            builder = new SpannableStringBuilder(originalText);
            suffix = closeSuffix;
        } else {
            int end = layout.getLineEnd(maxLinesShown - 1);
            // Leaves room for the suffix plus two characters: if the last allowed line ends at
            // index 120 and the suffix is " 展开" (3 characters), the text is cut at 115. The cut is
            // clamped at 0 for very short lines.
            int cut = Math.max(0, end - openSuffix.length() - 2);
            builder = new SpannableStringBuilder(originalText.subSequence(0, cut)).append("…");
            suffix = openSuffix;
        }
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (isOtherClick) {
                    if (otherClickListener != null) {
                        otherClickListener.onOtherClick();
                    }
                } else {
                    // Flips the state and re-lays out the whole text, so the next render shows the
                    // other suffix.
                    opened = !opened;
                    refresh();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The same colour applies to both the open and the close suffix.
                ds.setColor(openSuffixColor);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }
}
