package mainui

/**
 * Told when a text view's text no longer fits on one line and wraps.
 */
interface OnTextWrappedListener {
    fun onTextWrapped()
}
