/*
 * Restyles a channel tab when MagicIndicator reports a selection change. The selected tab gets
 * bold red text and a visible overlay icon at 48dp, while every other tab gets plain dimmed text
 * and a hidden icon at 42dp.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.main.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TitleChangeListener(private val titleView: TextView, private val iconView: ImageView) :
    CommonPagerTitleView.OnPagerTitleChangeListener {
    // 选中状态
    override fun onSelected(index: Int, totalCount: Int) {
        // Fake bold is set on this TextView's paint, so it affects only the text drawing, not the
        // typeface.
        titleView.paint.isFakeBoldText = true
        titleView.setTextColor(
            ContextCompat.getColor(
                titleView.context,
                R.color.color_theme_red
            )
        )
        iconView.visibility = View.VISIBLE
        val layoutParams = iconView.layoutParams
        layoutParams.width = SizeUtils.dp2px(48f)
        layoutParams.height = SizeUtils.dp2px(48f)
        // Assigning the layout params back requests a new layout, so the size change takes effect.
        iconView.layoutParams = layoutParams
    }

    // 未选中状态
    override fun onDeselected(index: Int, totalCount: Int) {
        titleView.paint.isFakeBoldText = false
        titleView.setTextColor(ContextCompat.getColor(
                titleView.context,
                R.color.black_p50
            )
        )
        // INVISIBLE, not GONE, keeps the icon's space, so the tab does not shift when deselected.
        iconView.visibility = View.INVISIBLE
        val layoutParams = iconView.layoutParams
        layoutParams.width = SizeUtils.dp2px(42f)
        layoutParams.height = SizeUtils.dp2px(42f)
        iconView.layoutParams = layoutParams
    }

    /**
     * Both scroll callbacks are empty, so the style switches at once on selection instead of
     * blending during a swipe.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onEnter(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

}
