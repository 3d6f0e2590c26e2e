/*
 * Keeps the raw text in fullText and rebuilds what is shown from it on every fold or unfold,
 * passing it through content() so subclasses can decorate it. Line counts come from a StaticLayout
 * built aside at textWidth, not from the view's own layout, so folding can be decided before the
 * view has been measured. The two Link spans call back into setCloseText and setExpandText,
 * switching between the folded and full forms, and the listener hears each expansion.
 */
package com.dravator.basic.core.widget.comment;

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
 * Comment text that folds to three lines: setCloseText shows the first lines and "...展开", a tap on
 * that expands it (setExpandText, with " 收起" to fold it again); a tap on the text itself goes to the
 * listener's onContentClick. initWidth gives the width the lines are counted at.
 */
public class ShrinkTextView extends AppCompatTextView {

    public interface ShrinkListener {
        void onContentClick();

        void onExpand();
    }

    public static final int SHRINK_LINES = 3;
    public static final String EXPAND = "展开";
    public static final String CLOSE = " 收起";

    /**
     * Zero means the view's own width less padding is used instead.
     */
    public int textWidth;
    /**
     * Stored undecorated, so re-rendering from it never applies content() twice.
     */
    public CharSequence fullText = "";
    public ShrinkListener shrinkListener;
    public int linkColor = Color.parseColor("#FF037BFF");

    public ShrinkTextView(Context context) {
        this(context, null);
    }

    public ShrinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this movement method, taps on the ClickableSpans would not reach Link.onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped link from showing a coloured background.
        setHighlightColor(Color.TRANSPARENT);
        setOnClickListener(v -> {
            if (shrinkListener != null) {
                shrinkListener.onContentClick();
            }
        });
    }

    public void initWidth(int width) {
        textWidth = width;
    }

    public void setContentListener(ShrinkListener listener) {
        this.shrinkListener = listener;
    }

    /** Content as shown (subclasses decorate it). */
    public CharSequence content(CharSequence text) {
        return text == null ? "" : text;
    }

    public StaticLayout layoutOf(CharSequence text) {
        // Before the view is laid out, getWidth() is 0, so without initWidth the lines would be
        // counted at a width of 1 pixel.
        int width = textWidth > 0 ? textWidth : Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), Math.max(1, width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
    }

    /** Lines of the whole content at the given width. */
    @Override
    public int getLineCount() {
        // Counts the whole content, not the folded text on screen, so callers learn whether the
        // text folds.
        return layoutOf(content(fullText)).getLineCount();
    }

    public void setCloseText(CharSequence text) {
        fullText = text == null ? "" : text;
        CharSequence content = content(fullText);
        StaticLayout layout = layoutOf(content);
        // Text of three lines or fewer is shown whole, with no link.
        if (layout.getLineCount() <= SHRINK_LINES) {
            setText(content);
            return;
        }
        // end is the index just past the third line.
        int end = layout.getLineEnd(SHRINK_LINES - 1);
        String tail = "..." + EXPAND;
        // Cuts six characters back, room for "..." plus "展开" and one spare. With end 60, cut is
        // 54; with end below 6, cut is 0.
        int cut = Math.max(0, end - tail.length() - 1);
        SpannableStringBuilder builder = new SpannableStringBuilder(content.subSequence(0, cut)).append("...");
        int start = builder.length();
        builder.append(EXPAND);
        builder.setSpan(new Link(true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }

    public void setExpandText(CharSequence text) {
        fullText = text == null ? "" : text;
        SpannableStringBuilder builder = new SpannableStringBuilder(content(fullText));
        // "收起" is added only when the full text would fold; shorter text shows without it.
        if (layoutOf(content(fullText)).getLineCount() > SHRINK_LINES) {
            int start = builder.length();
            builder.append(CLOSE);
            builder.setSpan(new Link(false), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    public void onExpandClicked() {
        // Re-renders first, so the listener already sees the expanded text.
        setExpandText(fullText);
        if (shrinkListener != null) {
            shrinkListener.onExpand();
        }
    }

    public class Link extends ClickableSpan {
        public final boolean expand;

        public Link(boolean expand) {
            this.expand = expand;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (expand) {
                onExpandClicked();
            } else {
                setCloseText(fullText);
            }
            // The tap is taken by the link, not by the text's own click.
            widget.cancelPendingInputEvents();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(linkColor);
            ds.setUnderlineText(false);
        }
    }
}
