/*
 * Shows two news tabs for one media code, with a ViewPager of JiaXiuMediaNewsFragment pages and a
 * MagicIndicator title bar above it. onCreateView inflates the layout, binds the views, injects
 * mediaCode from the route arguments and then calls loadData, which builds the pager first and the
 * indicator second. Injection has to finish before loadData because both child pages are created
 * from mediaCode. The indicator reads the same titles list that initViewPager fills, so tab i is
 * labelled titles[i] and shows fragments[i]. getInstance opens the fragment through the router and
 * passes the code as the "code" argument.
 */
package com.dravator.basic.subscribe.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.news.adapter.FragmentPagerAdapterImpl
import app.news.list.SubscribeBaseFragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import app.account.AccountUtils
import app.router.RouterHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import player.VideoPlayerManager
import navigator.TitleNavigatorAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper

@Route(path = "/subscribe/JiaXiuMediaFragment")
class JiaXiuMediaFragment : SubscribeBaseFragment() {
    /**
     * 路由传入的媒体编码
     */
    @Autowired
    var mediaCode: String? = null

    @BindView(R2.id.ll_title_container)
    lateinit var llTitleContainer : LinearLayout

    @BindView(R2.id.magic_indicator)
    lateinit var magicIndicator : MagicIndicator
    @BindView(R2.id.view_pager)
    lateinit var viewPager : ViewPager

    private lateinit var unbinder: Unbinder

    /**
     * After initViewPager runs, titles and fragments each hold two entries, and these match by
     * index.
     */
    private val titles = mutableListOf<String>()
    private var fragments = arrayListOf<Fragment?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_jia_xiu_media, container, false)
        unbinder = ButterKnife.bind(this, view)
        // This runs after bind and before loadData, so the views exist and mediaCode is set when
        // the tabs are created.
        RouterHelper.getInstance().inject(this)
        loadData()
        return view
    }

    fun loadData() {
        initViewPager()
        initMagicIndicator()
        if(AppThemeInstance.getInstance().isModeTwo()){
            llTitleContainer.setBackgroundResource(R.drawable.home_magic_bg)
        }
    }

    /**
     * Both lists are cleared first, so a repeated call rebuilds two tabs and does not add more.
     */
    fun initViewPager() {
        titles.clear()
        titles.add(getString(R.string.string_latest))
        titles.add(getString(R.string.string_sub))

        fragments.clear()
        // Type 1 asks the child for the latest list; type 2 asks for the followed list.
        fragments.add(JiaXiuMediaNewsFragment.getInstance(mediaCode,1))
        fragments.add(JiaXiuMediaNewsFragment.getInstance(mediaCode,2))
        // childFragmentManager nests the pages inside this fragment's lifecycle.
        val adapter = FragmentPagerAdapterImpl(childFragmentManager, fragments)
        viewPager.adapter = adapter
    }

    fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = TitleNavigatorAdapter(16, titles, viewPager, 14, 2)
        magicIndicator.navigator = commonNavigator
        // Links pager scrolling and indicator selection, so a swipe and a tap on a title keep both
        // in step.
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ButterKnife bindings that onCreateView made.
        unbinder.unbind()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // userVisibleHint already holds the new value set by super. The player pauses only when
        // the fragment is hidden and AccountUtils.isActive() is false.
        if (!userVisibleHint && !AccountUtils.isActive()) {
            VideoPlayerManager.onPause()
        }
    }

    override fun onBackPressed() = false

    companion object {
        @JvmStatic
        fun getInstance(code: String?): JiaXiuMediaFragment? {
            // The nullable cast yields null when navigation returns null. It throws
            // ClassCastException if the route resolves to another type.
            return RouterHelper.getInstance().build("/subscribe/JiaXiuMediaFragment").withString("code", code).navigation() as JiaXiuMediaFragment?
        }
    }
}
