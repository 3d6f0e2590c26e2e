/*
 * A bottom dialog that lets the user choose one of four font size levels, numbered 1 to 4. It
 * starts from the value stored under "KEY_FONT_SIZE", which defaults to 2. Each tap on an option
 * goes through selectFontSize, which changes fontSize and highlights only that option. Nothing is
 * saved until submit, which writes fontSize back, passes its label to the listener and dismisses.
 * Closing dismisses without saving or notifying. The views are lateinit, so selectFontSize can
 * only run after initWidget has bound them.
 */
package app.me.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.util2.AppUtils
import app.util2.SpUtils
import base.BaseBottomDialog
import com.dravator.basic.me.R
import app.listener.SpeedListener

class FontSizeDialog(val listener: SpeedListener) : BaseBottomDialog() {
    /**
     * This is read once, when the dialog object is built. Because it is public and mutable, a
     * caller can change it before the dialog is shown, and initWidget will highlight that value
     * instead.
     */
    var fontSize = SpUtils.getInt(AppUtils.getAppContext(), "KEY_FONT_SIZE", 2)
    private lateinit var smallText: TextView
    private lateinit var standardText: TextView
    private lateinit var largeText: TextView
    private lateinit var extraLargeText: TextView
    private lateinit var submitButton: TextView

    /**
     * Listeners are attached before the initial selectFontSize call, and that call must come after
     * the four findViewById lookups.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        // 初始化文本控件
        smallText = findViewById(R.id.tv_1)
        standardText = findViewById(R.id.tv_2)
        largeText = findViewById(R.id.tv_3)
        extraLargeText = findViewById(R.id.tv_4)
        submitButton = findViewById(R.id.submit)

        // 设置点击事件
        smallText.setOnClickListener { onSmallClick(it) }
        standardText.setOnClickListener { onStandardClick(it) }
        largeText.setOnClickListener { onLargeClick(it) }
        extraLargeText.setOnClickListener { onExtraLargeClick(it) }

        // 设置关闭按钮点击事件
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseClick(it) }

        // 设置提交按钮点击事件
        submitButton.setOnClickListener { onSubmitClick(it) }

        // 初始化当前选中的字体大小
        selectFontSize(fontSize) // 根据字体大小更新UI
    }

    private fun onSmallClick(view: View) {
        selectFontSize(1)
    }

    private fun onStandardClick(view: View) {
        selectFontSize(2)
    }

    private fun onLargeClick(view: View) {
        selectFontSize(3)
    }

    private fun onExtraLargeClick(view: View) {
        selectFontSize(4)
    }

    /**
     * Any option picked since opening is dropped, because the stored value is only written in
     * onSubmitClick.
     */
    private fun onCloseClick(view: View) {
        dismiss() // 关闭对话框
    }

    /**
     * The order is persist, then notify, then dismiss. The listener gets a label, not the number.
     */
    private fun onSubmitClick(view: View) {
        // 保存用户选择的字体大小
        SpUtils.putInt(activity, "KEY_FONT_SIZE", fontSize)
        // 调用监听器，通知字体大小已更改
        val sizeText = when (fontSize) {
            1 -> "小"
            2 -> "标准"
            3 -> "大"
            4 -> "特大"
            else -> ""
        }
        // Any fontSize outside 1..4 is still saved, but the listener receives an empty string. For
        // example, a stored value of 5 saves 5 and reports "".
        listener.onResult(sizeText)
        dismiss() // 关闭对话框
    }

    /**
     * All four options are reset before one is highlighted, so exactly one option stays marked for
     * sizes 1 to 4. For example, selectFontSize(3) selects and tints only largeText. Any other
     * size is still stored in fontSize but leaves every option unmarked.
     */
    private fun selectFontSize(size: Int) {
        // 更新选中状态
        fontSize = size

        // 将所有选项设置为未选中状态
        smallText.isSelected = false
        standardText.isSelected = false
        largeText.isSelected = false
        extraLargeText.isSelected = false

        // 清除之前的背景
        smallText.background = null
        standardText.background = null
        largeText.background = null
        extraLargeText.background = null

        // 根据选中的大小，更新相应的文本控件状态和背景
        when (size) {
            1 -> {
                smallText.isSelected = true
                smallText.setBackgroundColor(Color.parseColor("#2007C160")) // 设置选中的背景颜色
            }

            2 -> {
                standardText.isSelected = true
                standardText.setBackgroundColor(Color.parseColor("#2007C160")) // 设置选中的背景颜色
            }

            3 -> {
                largeText.isSelected = true
                largeText.setBackgroundColor(Color.parseColor("#2007C160")) // 设置选中的背景颜色
            }

            4 -> {
                extraLargeText.isSelected = true
                extraLargeText.setBackgroundColor(Color.parseColor("#2007C160")) // 设置选中的背景颜色
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_font_choose
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.trans
    }

    override fun showDialog(manager: FragmentManager?) {
        super.showDialog(manager)
    }

}
