/*
 * Parses the stored raw text as HTML each time it is shown or counted, so folding and line counts
 * work on the rendered text.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

/**
 * Folding text (as ShrinkTextView) whose content is HTML.
 */
public class ShrinkHtmlTextView extends ShrinkTextView {

    public ShrinkHtmlTextView(Context context) {
        this(context, null);
    }

    public ShrinkHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CharSequence content(CharSequence text) {
        // Null gives an empty text.
        return text == null ? "" : Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT);
    }
}
