package com.dravator.basic.core.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text can start with an icon (a label such as "live" or "top") drawn in line with the
 * text: at the text's height, or at a given size.
 */
public class SpannableTextView extends AppCompatTextView {

    public SpannableTextView(Context context) {
        this(context, null);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The icon at the text's height, its width kept in proportion. */
    public void setTextWithIcon(CharSequence text, Drawable icon) {
        if (icon == null) {
            setText(text);
            return;
        }
        int height = (int) getTextSize();
        int intrinsicHeight = Math.max(1, icon.getIntrinsicHeight());
        int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() * height / intrinsicHeight : height;
        setTextWithIcon(text, icon, width, height);
    }

    public void setTextWithIcon(CharSequence text, Drawable icon, int width, int height) {
        if (icon == null) {
            setText(text);
            return;
        }
        icon.setBounds(0, 0, width, height);
        SpannableStringBuilder builder = new SpannableStringBuilder("\u2009 ");
        builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (text != null) {
            builder.append(text);
        }
        setText(builder);
    }
}
