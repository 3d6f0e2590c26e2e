/*
 * A TextView that, after every measure pass, calls the registered listener whenever its layout's
 * line count rises above the highest count seen so far, which starts at 1.
 */
package com.dravator.basic.main.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import mainui.OnTextWrappedListener

class WrappingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private var maxLineCount = 1
    private var wrapListener: OnTextWrappedListener? = null
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        layout?.let {
            val lineCount = it.lineCount
            if (lineCount > maxLineCount) {
                wrapListener?.onTextWrapped()
                // Raising the mark makes the listener fire once per new maximum, not on every
                // remeasure at the same count.
                maxLineCount = lineCount
            }
        }
    }

    fun setOnTextWrappedListener(listener: OnTextWrappedListener) {
        wrapListener = listener
    }

}
