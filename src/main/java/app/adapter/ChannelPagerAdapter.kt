/*
 * Supplies a ViewPager2 with one FlyCardListFragment page per channel. Each page gets its channel
 * as the "channel" argument, and every page shares the same detail-data callback.
 */
package app.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.message.ui.FlyCardListFragment
import com.dravator.basic.dao.model.response.ChannelBean

/**
 * 频道页 ViewPager2 Adapter
 */
class ChannelPagerAdapter(
    fragment: Fragment,
    private val channelList: List<ChannelBean>,
    private val onDetailDataCallback: (Any?) -> Unit
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = channelList.size

    override fun createFragment(position: Int): Fragment {
        val channelBean = channelList[position]
        // For a "flycard" alias the list's own bean is changed: id and jsonPath are cleared, and
        // "flycard" and underscores are stripped, so "flycard_news" becomes "news". A later
        // createFragment for the same position sees the stripped alias.
        if (channelBean.alias.contains("flycard")) {
            channelBean.id = null
            channelBean.jsonPath = null
            channelBean.alias = channelBean.alias.replace("flycard", "").replace("_", "")
        }
        return FlyCardListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("channel", channelBean)
            }
            setCallback(onDetailDataCallback)
        }
    }
}
