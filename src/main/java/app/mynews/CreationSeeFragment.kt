/*
 * Shows the same two child pages in a ViewPager with share and exposure tab labels, without a
 * manage or delete mode. Tab clicks and swipes both go through changeViewPager. Each page
 * selection posts a TabSelectEvent on the default EventBus carrying the page index plus one. The
 * exposure page is loaded only the first time it is selected, and once setup is done a parent
 * CreationFragment, if there is one, is asked to update its tab text.
 */
package app.mynews

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.event.TabSelectEvent
import app.news.list.BaseBindingFragment
import com.dravator.basic.me.activity.PersonHomeActivity
import com.dravator.basic.me.databinding.FragmentCreationSeeBinding
import com.dravator.basic.me.fragment.CreationFragment
import ui.dialog.FragmentListPagerAdapter
import org.greenrobot.eventbus.EventBus

class CreationSeeFragment : BaseBindingFragment<FragmentCreationSeeBinding>() {
    /**
     * Assigned in initWidget; refreshShareData and setPublishAdd throw if they are called before
     * that.
     */
    lateinit var shareFragment: SeeShareFragment
    lateinit var exposureFragment: SeeExposureFragment
    var dataLoaded = false
    private val fragments: MutableList<Fragment> = ArrayList()
    val tabTitles: List<String> = listOf("分享", "曝光")

    val m2oId: String by lazy {
        arguments?.getString("m2oId") ?: ""
    }

    fun newInstance(m2oId: String): CreationSeeFragment {
        val args = Bundle().apply {
            putString("m2oId", m2oId)
        }
        val fragment = CreationSeeFragment()
        fragment.arguments = args
        return fragment
    }

    fun changeViewPager(position: Int) {
        // 重置所有选项的选中状态
        viewBinding.tvShare.isSelected = false
        viewBinding.tvExposure.isSelected = false

        // 设置当前选中的ViewPager的位置
        viewBinding.viewPager.currentItem = position

        // 设置当前选中的选项的选中状态
        if (position == 0) {
            viewBinding.tvShare.isSelected = true
        } else {
            viewBinding.tvExposure.isSelected = true
        }
    }
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        shareFragment = SeeShareFragment().newInstance(m2oId)
        exposureFragment = SeeExposureFragment().newInstance(m2oId)
        // Cleared first so that a second initWidget call on the same instance does not leave four
        // pages in the adapter list.
        fragments.clear()
        fragments.add(shareFragment)
        fragments.add(exposureFragment)

        val adapter = FragmentListPagerAdapter(childFragmentManager, fragments)
        viewBinding.viewPager.adapter = adapter
        // Two pages with a limit of 1 keeps both child fragments alive at once.
        viewBinding.viewPager.offscreenPageLimit = 1

        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 不处理此事件
            }

            override fun onPageSelected(position: Int) {
                changeViewPager(position)
                // Lazy first load of the exposure page; dataLoaded prevents repeats.
                if (position == 1 && !dataLoaded) {
                    exposureFragment.getData()
                    dataLoaded = true
                }
                val activity = getActivity()
                if (activity is PersonHomeActivity) {
                }
                // The event value is the page index plus one: page 0 posts 1, and page 1 posts 2.
                if (position == 0) {
                    EventBus.getDefault().post(TabSelectEvent(1))
                } else {
                    EventBus.getDefault().post(TabSelectEvent(2))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 不处理此事件
            }
        })

        // Starts on the share tab with its label marked as selected.
        changeViewPager(0)

        val mUid = (getActivity() as? PersonHomeActivity)?.m2oid
        viewBinding.tvShare.setOnClickListener {
            changeViewPager(0)
        }
        viewBinding.tvExposure.setOnClickListener {
            changeViewPager(1)
        }
        // Runs only when nested inside a CreationFragment; otherwise setup ends without touching
        // the parent.
        if (parentFragment is CreationFragment) {
            (parentFragment as CreationFragment).setTabText()
        }
    }

    fun refreshShareData() {
        shareFragment.getData()
    }

    fun getCurrentTab(): Int {
        // 获取当前选中的选项卡
        return viewBinding.viewPager.currentItem
    }

    /**
     * Reports whether the visible page has content, taken from the share page's hasContent flag or
     * from the exposure page's getHasItems result.
     */
    fun setPublishAdd() : Boolean {
        return if (viewBinding.viewPager.currentItem == 0) {
            shareFragment.hasContent
        } else {
            exposureFragment.getHasItems()
        }
    }
}
