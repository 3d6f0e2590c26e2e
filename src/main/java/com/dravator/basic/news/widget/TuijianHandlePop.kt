package com.dravator.basic.news.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dravator.basic.news.databinding.LayoutTuijianPopBinding

/**
 * The feedback pop of a recommended card: three reasons ("-index-0" to "-index-2") and the
 * suggestion line (its text is sent as free feedback). The arrow points at the card from the corner
 * given to showAt; setGravity says whether the pop opens above or below the touch point.
 */
class TuijianHandlePop(private val host: Context?, private val onFeedback: (String) -> Unit) :
    PopupWindow(host) {

    private val binding = LayoutTuijianPopBinding.inflate(LayoutInflater.from(host))
    private var gravity = Gravity.BOTTOM

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        listOf(binding.tvLabel1, binding.tvLabel2, binding.tvLabel3).forEachIndexed { index, label ->
            label.setOnClickListener {
                dismiss()
                onFeedback("-index-$index")
            }
        }
        binding.llSuggest.setOnClickListener {
            dismiss()
            onFeedback(binding.tvSuggest.text.toString())
        }
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    /** Opens at (x, y) of the window, the arrow at the corner that points at the card. */
    fun showAt(isLeft: Boolean, isTop: Boolean, x: Int, y: Int) {
        binding.llArrowTopLeft.visibility = if (isTop && isLeft) View.VISIBLE else View.GONE
        binding.llArrowTopRight.visibility = if (isTop && !isLeft) View.VISIBLE else View.GONE
        binding.llArrowBottomLeft.visibility = if (!isTop && isLeft) View.VISIBLE else View.GONE
        binding.llArrowBottomRight.visibility = if (!isTop && !isLeft) View.VISIBLE else View.GONE
        val anchor = (host as? Activity)?.window?.decorView ?: return
        showAtLocation(anchor, gravity or Gravity.START, x, y)
    }
}
