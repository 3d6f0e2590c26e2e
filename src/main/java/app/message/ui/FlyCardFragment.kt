/*
 * Builds a pager of card lists from the sub-channels of the channel passed in its arguments, with
 * a picture-tab indicator driven by the pager's own callbacks. Once the views are bound,
 * loadChannels fetches the list and installs both adapters. Each page reports its card's detail
 * back through showDetail, which fills the shared praise and comment bar. The bar's buttons and
 * the back key act on whichever page is current, found through currentList, and do nothing until
 * the pager has an adapter.
 */
package app.message.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ChannelIndicatorAdapter
import app.adapter.ChannelPagerAdapter
import app.channel.ChannelUtil
import app.news.list.SubscribeBaseFragment
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.main.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The fly-card channel page: the channel's sub-channels as a row of picture tabs over a pager of
 * their card lists (FlyCardListFragment), and under it the praise, comment and share of the card
 * shown, with the counts of its detail. The back key goes to the card list first (a full-screen
 * video closes before the page).
 */
class FlyCardFragment : SubscribeBaseFragment() {
    /**
     * Read lazily from the arguments; null when no channel was passed, which loadChannels treats
     * as empty.
     */
    private val channel by lazy { arguments?.getParcelable<ChannelBean>("channel") }
    private lateinit var viewPager: ViewPager2
    private lateinit var indicator: MagicIndicator
    private lateinit var tvEmpty: TextView
    private lateinit var tvPraise: TextView
    private lateinit var tvComment: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_fly_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById<ViewPager2>(R.id.view_pager)!!
        indicator = view.findViewById<MagicIndicator>(R.id.magic_indicator)!!
        tvEmpty = view.findViewById<TextView>(R.id.tv_empty)!!
        tvPraise = view.findViewById<TextView>(R.id.tv_praise)!!
        tvComment = view.findViewById<TextView>(R.id.tv_comment)!!
        // Before the channels load, currentList is null and these taps do nothing.
        tvPraise.setOnClickListener { currentList()?.togglePraise() }
        tvComment.setOnClickListener { currentList()?.showCommentDialog() }
        view.findViewById<View>(R.id.tv_share)!!.setOnClickListener { currentList()?.share() }
        // The indicator is not bound to the pager itself, so every scroll, selection and state
        // change is forwarded to it here.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
                // Counts are reset on each page change until the new page reports its card's
                // detail.
                showDetail(null)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
        loadChannels()
    }

    /** The sub-channels of the fly-card channel (its channel file). */
    private fun loadChannels() {
        val alias = channel?.alias
        // Without an alias there is nothing to request, so only the empty text is shown.
        if (alias.isNullOrEmpty()) {
            tvEmpty.visibility = View.VISIBLE
            return
        }
        val params = ChannelListParams()
        params.setCode(alias)
        ChannelUtil.loadChannelList(requireContext(), params) { result ->
            val channels = result?.list
            // The result may arrive after the fragment is detached, when views and requireContext
            // must not be touched.
            if (!isAdded || channels.isNullOrEmpty()) {
                if (isAdded) tvEmpty.visibility = View.VISIBLE
                return@loadChannelList
            }
            // The page adapter gets showDetail as its callback, so the bar follows the card each
            // page reports.
            viewPager.adapter = ChannelPagerAdapter(this, channels) { detail -> showDetail(detail) }
            val navigator = CommonNavigator(requireContext())
            navigator.adapter = ChannelIndicatorAdapter(viewPager, channels)
            indicator.navigator = navigator
            // Puts the indicator on the pager's current page right after the navigator is
            // attached.
            indicator.onPageSelected(viewPager.currentItem)
        }
    }

    /** The counts of the card shown; blank while its detail loads. */
    private fun showDetail(detail: Any?) {
        // getString needs an attached fragment, and the callback from a page can come late.
        if (!isAdded) return
        val praise = getString(R.string.fly_card_praise)
        val comment = getString(R.string.fly_card_comment)
        // Both detail types carry the same counts but share no type here, so each is matched
        // separately.
        when (detail) {
            is ArticleDetailResult -> {
                tvPraise.text = "$praise ${detail.praiseCount}"
                // The praise button shows as selected only when isPraise is 1.
                tvPraise.isSelected = detail.isPraise == 1
                tvComment.text = "$comment ${detail.commentCount}"
            }
            is MediaBean -> {
                tvPraise.text = "$praise ${detail.praiseCount}"
                tvPraise.isSelected = detail.isPraise == 1
                tvComment.text = "$comment ${detail.commentCount}"
            }
            else -> {
                tvPraise.text = praise
                tvPraise.isSelected = false
                tvComment.text = comment
            }
        }
    }

    /** The card list of the page shown (FragmentStateAdapter tags its pages "f" + item id). */
    private fun currentList(): FlyCardListFragment? {
        // Guards calls made before onViewCreated or before the channels have loaded.
        if (!::viewPager.isInitialized || viewPager.adapter == null) return null
        val id = viewPager.adapter!!.getItemId(viewPager.currentItem)
        return childFragmentManager.findFragmentByTag("f$id") as? FlyCardListFragment
    }

    override fun onBackPressed(): Boolean {
        // False when there is no current page or the page does not handle the key, leaving it to
        // the host.
        return currentList()?.onBackPressed() ?: false
    }
}
