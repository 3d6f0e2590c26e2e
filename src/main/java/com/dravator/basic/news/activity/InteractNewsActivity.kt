/*
 * Hosts three InteractNewsFragment pages in a view pager, with a MagicIndicator tab strip above
 * it. initWidget sets up the title bar with a back button that finishes the activity and hides the
 * divider. It then builds the pages before the indicator, because the navigator adapter takes its
 * tab count from the fragments list. Tab labels are read from tabTitles by index, so the titles
 * array and the fragments list must stay the same length. Finally, both views are passed to
 * IndicatorViewPagerBinder.bind.
 */
package com.dravator.basic.news.activity

import net.lucode.hackware.magicindicator.buildins.UIUtil
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.news.R
import com.dravator.basic.news.databinding.ActivityInteractNewsBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import indicator.IndicatorViewPagerBinder
import news.fragment.InteractNewsFragment
import pager.MsgFragmentAdapter

@Route(path = "/news/activity/InteractNewsActivity")
class InteractNewsActivity : BaseTitleActivity<ActivityInteractNewsBinding>() {

    @JvmField
    val tabTitles = arrayOf("热聊", "调查", "分享")

    @JvmField
    val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Assigned in initIndicator, which initWidget calls after initPages.
     */
    lateinit var commonNavigator: CommonNavigator

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setTitle("互动")
        titleBar.setLeftButton(
            0,
            R.drawable.ic_left_back_black,
             {
                finish()
            }
        )
        titleBar.setTitleBarBackgroundColor(
            ContextCompat.getColor(
                titleBar.context,
                R.color.white
            )
        )
        gradientDivider.visibility = View.GONE
        initPages()
        initIndicator()

    }

    fun initPages() {
        // Each page gets its own fresh fragment; the argument 1, 2 or 3 is what tells the pages
        // apart.
        fragments.add(InteractNewsFragment().newInstance(1))
        fragments.add(InteractNewsFragment().newInstance(2))
        fragments.add(InteractNewsFragment().newInstance(3))
        binding.viewPager.adapter = MsgFragmentAdapter(this, fragments)
    }

    fun initIndicator() {
        commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles over the full width of the strip instead of letting it
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(AppThemeInstance.getInstance().primaryColorValue)
                // With MODE_EXACTLY the line is drawn at the fixed lineWidth. dip2px converts 22dp
                // to 66px on a 3x density screen, and the line is 3dp tall.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = UIUtil.dip2px(context, 22.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = ColorTransitionPagerTitleView(context)
                pagerTitleView.text = tabTitles[index]
                pagerTitleView.textSize = 16f
                // The title text blends between this grey and the theme's primary color as the
                // pager scrolls toward or away from its tab.
                pagerTitleView.normalColor = Color.parseColor("#666666")
                pagerTitleView.selectedColor = AppThemeInstance.getInstance().primaryColorValue
                pagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return pagerTitleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // titleContainer is read only after the navigator is set on magicIndicator, which is when
        // its layout is built.
        commonNavigator.titleContainer.showDividers =
            LinearLayout.SHOW_DIVIDER_MIDDLE
        IndicatorViewPagerBinder.bind(binding.magicIndicator, binding.viewPager)
    }
}
