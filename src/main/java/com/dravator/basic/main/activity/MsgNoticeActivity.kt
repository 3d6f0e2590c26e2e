/*
 * Builds a tabbed screen for one message group in onCreate. The group is found by its id among the
 * types held by MsgListTypeHolder, and its children are filtered. That one children list feeds
 * both the ViewPager2 adapter and the tab strip, so tab i shows page i. The indicator follows the
 * pager through a page-change callback that forwards its events. MsgActionActivity and
 * MsgKefuActivity reuse all of this by subclassing. changeTabReadCount changes a child's readNum
 * and rebuilds the titles, so it needs onCreate to have set children and navigator.
 */
package com.dravator.basic.main.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ai.MsgListTypeHolder
import app.util.ChannelRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.msg.MsgListType
import com.dravator.basic.main.databinding.ActivityMsgKefuBinding
import com.dravator.basic.main.widget.MainChannelTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * One group of the message centre: a tab per message type of the group (the group is the extra
 * "messageTypeId", looked up in the types the message centre loaded), each showing that type's
 * list. A tab title carries its unread count, one less for each message the list reports read
 * (changeTabReadCount).
 */
@Route(path = "/main/MsgNoticeActivity")
open class MsgNoticeActivity : AppCompatActivity() {
    lateinit var binding: ActivityMsgKefuBinding
    /**
     * Empty until onCreate fills it; changeTabReadCount also searches it.
     */
    var children: List<MsgListType.ChildMessage> = emptyList()
    lateinit var navigator: CommonNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsgKefuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val groupId = intent.getIntExtra("messageTypeId", 0)
        // Any exception reading the held types counts as no types, so the screen opens empty
        // instead of crashing.
        val groups = runCatching { MsgListTypeHolder.msgListTypes }.getOrDefault(emptyList())
        val group = groups.firstOrNull { it.messageTypeId == groupId }
        // An unknown group id leaves the title empty and gives no tabs.
        title = group?.name ?: ""
        // Only the types the message lists know (showType 1 to 7) get a tab.
        children = (group?.childMessageList ?: emptyList()).filter { it.showType in 1..7 }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = children.size
            // Each page's fragment comes from ChannelRouter for its child.
            override fun createFragment(position: Int): Fragment =
                ChannelRouter.createMessageFragment(children[position])
        }
        navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = children.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = MainChannelTitleView(context)
                titleView.text = tabTitle(children[index])
                // Opaque ARGB colours: grey for unselected titles, near-black for the selected
                // one.
                titleView.normalColor = 0xFF666666.toInt()
                titleView.selectedColor = 0xFF222222.toInt()
                titleView.setNeedBold(true)
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
        }
        binding.magicIndicator.navigator = navigator
        // Forwards each ViewPager2 event to the indicator by hand, which keeps the line and title
        // colours moving with swipes.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }
        })
        // A single tab, or none, hides the strip.
        binding.magicIndicator.visibility = if (children.size > 1) View.VISIBLE else View.GONE
        val selectType = intent.getIntExtra("selectTypeId", 0)
        val selectIndex = children.indexOfFirst { it.messageTypeId == selectType }
        // Index 0 is already shown, and -1 (type not in the group) keeps the first tab. For
        // example, a selectTypeId matching the third child opens page 2.
        if (selectIndex > 0) {
            binding.viewPager.setCurrentItem(selectIndex, false)
        }
    }

    /**
     * Example: name "Likes" with readNum 3 gives "Likes(3)"; with 0 it is just "Likes".
     */
    fun tabTitle(child: MsgListType.ChildMessage): String =
        if (child.readNum > 0) "${child.name}(${child.readNum})" else child.name

    /**
     * A message of this type has been read: its tab's unread count goes down by one (the message
     * centre shows the same count).
     */
    fun changeTabReadCount(messageTypeId: Int) {
        // Returns for a type outside this group.
        val child = children.firstOrNull { it.messageTypeId == messageTypeId } ?: return
        // Stops at zero so the count never goes negative.
        if (child.readNum == 0) return
        child.readNum--
        navigator.notifyDataSetChanged()
        // notifyDataSetChanged rebuilds the titles from tabTitle, and this call marks the current
        // page's title as selected again.
        binding.magicIndicator.onPageSelected(binding.viewPager.currentItem)
    }
}
