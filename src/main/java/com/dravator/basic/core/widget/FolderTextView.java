package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Comment text folded to three lines with " 展开"/" 收起" (an EndTextView that starts folded).
 */
public class FolderTextView extends EndTextView {

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        setOriginalText(text);
    }
}
