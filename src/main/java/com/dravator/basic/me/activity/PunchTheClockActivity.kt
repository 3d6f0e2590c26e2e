/*
 * Shows check-in tasks on two ViewPager2 pages, incomplete at position 0 and completed at position
 * 1. Each page is a PunchTheClockListFragment built with its position and the start and end times
 * taken from the extras. The fragments report their counts through CompletionListener, and the
 * activity stores them and calls notifyDataSetChanged, which makes the TabLayoutMediator rebuild
 * the tab labels through configureTab. A RefreshEvent from BroadcastEventBus lowers the incomplete
 * count by one. startTime and endTime are lateinit and must be set in parseExtras before
 * initWidget or the adapter reads them.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityPunchTheClockBinding
import app.mynews.PunchTheClockListFragment
import com.dravator.basic.dao.model.events.RefreshEvent
import kotlinx.coroutines.launch

@Route(path = "/me/activity/PunchTheClockActivity")
class PunchTheClockActivity : BaseTitleActivity<ActivityPunchTheClockBinding>(),
    PunchTheClockListFragment.CompletionListener {

    /**
     * Assigned in initWidget, so a completion callback or RefreshEvent arriving before that would
     * throw.
     */
    lateinit var pagerAdapter: PagerAdapter2
    /**
     * Both counters appear only in the tab labels, which are re-rendered when tabs are rebuilt,
     * selected or unselected.
     */
    var completedTaskNum: Int = 0
    var inCompleteTaskNum: Int = 0
    lateinit var startTime: String
    lateinit var endTime: String

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Collects for the lifetime of lifecycleScope, and each RefreshEvent takes one from the
        // incomplete count, for example 3 becomes 2, before the tabs are rebuilt.
        lifecycleScope.launch {
            val events = BroadcastEventBus.events
            events.collect { event ->
                if (event is RefreshEvent) {
                    inCompleteTaskNum-=1
                    pagerAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun parseExtras(extras: Bundle?): Boolean {
        if (extras != null) {
            // A missing key makes getString return null, and toString turns it into the text
            // "null". If extras itself is null, both times stay unset.
            startTime=(extras.getString("START_TIME").toString())
            endTime=(extras.getString("END_TIME").toString())
        }
        return super.parseExtras(extras)
    }
    fun onBackClick(view: View) {
        finish()
    }

    override fun completed(num: Int) {
        completedTaskNum=num
        pagerAdapter.notifyDataSetChanged()
    }

    override fun inComplete(num: Int) {
        inCompleteTaskNum=num
        pagerAdapter.notifyDataSetChanged()
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        gradientDivider.visibility = View.GONE
        titleBar.visibility = View.VISIBLE
        titleBar.setTitle("打卡列表")
        titleBar.setLeftButton(0, R.drawable.ic_left_back_black) {
            onBackClick(it)
        }
        val primaryColorValue = AppThemeInstance.getInstance().primaryColorValue
        // The tip is formatted with the start and end times from the extras.
        binding.tvTip.text=context.getString(R.string.punch_the_clock_tip,startTime,endTime)
        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(context, R.color.black),
            primaryColorValue
        )
        binding.tabLayout.setSelectedTabIndicatorColor(primaryColorValue)
        binding.viewPager.apply {
            pagerAdapter = PagerAdapter2(this@PunchTheClockActivity)
            adapter = pagerAdapter
            // With only two pages, a limit of 2 keeps the other page created alongside the current
            // one.
            offscreenPageLimit = 2
        }
        binding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The selected tab gets a bold title. The small count suffix uses the current
                // counter values.
                tab.text =if(tab.position==0) Html.fromHtml(
                    "<b><font>未完成" +
                            "</font></b><small><font>" +
                            "（${inCompleteTaskNum}件）" +
                            "</font></small>"
                ) else Html.fromHtml(
                    "<b><font>已完成" +
                            "</font></b><small><font>" +
                            "（${completedTaskNum}件）" +
                            "</font></small>"
                )

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // The unselected form matches configureTab, with a plain title.
                tab.text =if(tab.position==0) Html.fromHtml(
                    "<font>未完成" +
                            "</font><small><font>" +
                            "（${inCompleteTaskNum}件）" +
                            "</font></small>"
                ) else Html.fromHtml(
                    "<font>已完成" +
                            "</font><small><font>" +
                            "（${completedTaskNum}件）" +
                            "</font></small>"
                )

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        // The mediator calls configureTab for each position when it attaches, and again whenever
        // the adapter reports a data change.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTab(tab, position)
        }.attach()
    }

    fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if(position==0) Html.fromHtml(
            "<font>未完成" +
                    "</font><small><font>" +
                    "（${inCompleteTaskNum}件）" +
                    "</font></small>"
        ) else Html.fromHtml(
            "<font>已完成" +
                    "</font><small><font>" +
                    "（${completedTaskNum}件）" +
                    "</font></small>"
        )

    }

    class PagerAdapter2(val activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            // Casts the host to PunchTheClockActivity, so this adapter works only inside that
            // activity. Each fragment reads startTime and endTime when it is created, and the
            // activity is set as its completion listener.
            val newInstance = PunchTheClockListFragment().newInstance(position,(activity as PunchTheClockActivity).startTime,(activity as PunchTheClockActivity).endTime)
            newInstance.listener = activity as PunchTheClockListFragment.CompletionListener
            return newInstance
        }

        override fun getItemCount(): Int {
            // The page count is fixed at two, one for incomplete and one for completed tasks.
            return 2
        }

    }
}
