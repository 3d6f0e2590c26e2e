/*
 * Builds the search result pager from the arguments set by newInstance. onCreateView fills pages
 * and titles side by side: news always, plus services and policies for home news. It then gives
 * the ViewPager an adapter over those lists on the child fragment manager and ties the TabLayout
 * to it. The tab row is shown only when there is more than one page.
 */
package com.dravator.basic.main.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dravator.basic.main.R
import com.google.android.material.tabs.TabLayout
import search.ChannelSearchFragment
import search.PolicySearchFragment
import search.ServiceSearchFragment

/**
 * News search results of a channel. From the home news tab the results come in three tabs
 * (news, services, policies); elsewhere only the channel's news.
 */
class SearchMainFragment : Fragment() {
    /**
     * pages and titles are parallel lists, where titles[i] labels pages[i]; the adapter reads both
     * by the same position.
     */
    val pages = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_search_main, container, false)
        val args = requireArguments()
        val channelId = args.getString("channelId")
        val searchKey = args.getString("searchKey")
        // onCreateView can run again on the same instance, for example after its view was
        // destroyed on the back stack, so both lists are emptied first to keep pages from
        // doubling.
        pages.clear()
        titles.clear()
        pages.add(ChannelSearchFragment.newVirtualInstance(channelId, searchKey))
        titles.add("新闻")
        if (args.getBoolean("isHomeNews")) {
            pages.add(ServiceSearchFragment.newInstance(searchKey))
            titles.add("服务")
            pages.add(PolicySearchFragment.newInstance(searchKey))
            titles.add("政策")
        }
        val viewPager = root.findViewById<ViewPager>(R.id.view_pager)!!
        val tabLayout = root.findViewById<TabLayout>(R.id.tab_layout)!!
        // The limit equals the page count, so with three pages every tab stays alive and switching
        // tabs doesn't rebuild a result list.
        viewPager.offscreenPageLimit = pages.size
        // With this behaviour only the page on screen is resumed; the others stay started.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        tabLayout.setupWithViewPager(viewPager)
        // A single news page needs no tabs, so the row is removed from layout.
        tabLayout.visibility = if (pages.size > 1) View.VISIBLE else View.GONE
        return root
    }

    companion object {
        /**
         * @param href whether the search came from the hot list
         */
        @JvmStatic
        fun newInstance(channelId: String?, searchKey: String?, isHomeNews: Boolean, href: Boolean): SearchMainFragment {
            val fragment = SearchMainFragment()
            fragment.arguments = Bundle().apply {
                putString("channelId", channelId)
                putString("searchKey", searchKey)
                putBoolean("isHomeNews", isHomeNews)
                putBoolean("href", href)
            }
            return fragment
        }
    }
}
