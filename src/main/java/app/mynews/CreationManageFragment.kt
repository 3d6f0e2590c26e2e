/*
 * Hosts two child pages, SeeShareFragment and SeeExposureFragment, in a ViewPager with two tab
 * labels, plus a manage mode for deleting selected items from the visible page. Tab clicks and
 * page swipes both end in changeViewPager, and every page change also leaves manage mode. The
 * setting label enters manage mode and cancel leaves it. Delete opens a confirmation popup, and
 * its confirm runs switchMode(2) to delete on the current page. currentTab holds the last mode
 * applied, and switchMode acts only when the requested mode differs from it, so callers update
 * currentTab right after each call.
 */
package app.mynews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.news.list.BaseBindingFragment
import com.dravator.basic.core.widget.ConfirmTitlePopIosView
import com.dravator.basic.me.activity.PersonHomeActivity
import com.dravator.basic.me.databinding.FragmentSeeBinding
import ui.dialog.FragmentListPagerAdapter

class CreationManageFragment : BaseBindingFragment<FragmentSeeBinding>(){
    var shareFragment: SeeShareFragment? = null
    var exposureFragment: SeeExposureFragment? = null
    /**
     * Set after the exposure page's first load, so selecting page 1 again does not fetch a second
     * time.
     */
    var dataLoaded = false
    /**
     * Despite its name this holds the mode last applied through switchMode (0 normal, 1 manage),
     * and it is reset to 0 after a delete; switchMode compares against it before doing anything.
     */
    var currentTab = 0
    private var confirmPopView: ConfirmTitlePopIosView? = null
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Read once, on first access, from the arguments set by newInstance; it is empty when there
     * are no arguments or no such key.
     */
    val m2oId: String by lazy {
        arguments?.getString("m2oId") ?: ""
    }

    /**
     * Called on a throwaway instance; the returned fragment carries m2oId in its arguments bundle,
     * which is kept when the fragment is recreated.
     */
    fun newInstance(m2oId: String): CreationManageFragment {
        val args = Bundle().apply {
            putString("m2oId", m2oId)
        }
        val fragment = CreationManageFragment()
        fragment.arguments = args
        return fragment
    }

    fun checkActivity(position: Int) {
        val activity = getActivity()
        if (activity is PersonHomeActivity) {
        }
    }

    /**
     * Confirm switches to mode 2, which deletes the selection on whichever page is current at that
     * moment, then resets currentTab to 0.
     */
    fun showDeleteConfirm() {
        confirmPopView = ConfirmTitlePopIosView(activity, "确定要删除吗", "取消", "确定", object : ConfirmTitlePopIosView.ConfirmTitleListener {
            override fun onCancel() {
                confirmPopView?.dismiss()
            }
            override fun onConfirm() {
                switchMode(2)
                currentTab = 0
                confirmPopView?.dismiss()
            }
        })
        confirmPopView?.showPopupWindow()
    }

    /**
     * Clears both labels first so exactly one ends up selected; moving currentItem to a different
     * page also fires the page listener set up in initWidget.
     */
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
        // Both children get the same m2oId; the list order below makes page 0 the share page and
        // page 1 the exposure page.
        shareFragment = SeeShareFragment().newInstance(m2oId)
        exposureFragment = SeeExposureFragment().newInstance(m2oId)
        fragments.add(shareFragment!!)
        fragments.add(exposureFragment!!)
        val adapter = FragmentListPagerAdapter(childFragmentManager, fragments)
        viewBinding.viewPager.adapter = adapter
        // With only two pages, a limit of 1 keeps both child fragments alive while either one is
        // shown.
        viewBinding.viewPager.offscreenPageLimit = 1

        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 不处理此事件
            }

            override fun onPageSelected(position: Int) {
                changeViewPager(position)
                // Any page change drops manage mode; switchMode(0) does nothing when the mode is
                // already 0.
                switchMode(0)
                currentTab = 0
                // The exposure page is fetched lazily, only the first time it is selected.
                if (position == 1 && !dataLoaded) {
                    exposureFragment?.getData()
                    dataLoaded = true
                }
                val activity = getActivity()
                if (activity is PersonHomeActivity) {
                }
                if (position == 0) {
                    shareFragment?.hasContent
                } else {
                    exposureFragment?.getHasItems()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 不处理此事件
            }
        })

        // Starts on the share tab with its label marked as selected.
        changeViewPager(0)
        val activity = getActivity()
        val mUid = if (activity is PersonHomeActivity) activity.m2oid else null
        // The setting label is shown only when the host PersonHomeActivity's m2oid equals the
        // empty string; any other host gives null, which hides it.
        viewBinding.tvSetting.visibility = if ((mUid != ""))  View.GONE else View.VISIBLE
        viewBinding.tvShare.setOnClickListener {
            changeViewPager(0)
        }
        viewBinding.tvExposure.setOnClickListener {
            changeViewPager(1)
        }
        viewBinding.tvSetting.setOnClickListener {
            switchMode(1)
            currentTab = 1
        }
        viewBinding.tvCancel.setOnClickListener {
            switchMode(0)
            currentTab = 0
        }
        // Each page counts its own selection through a differently named method; the popup opens
        // only when at least one item is selected.
        viewBinding.tvDelete.setOnClickListener {
            val pager = viewBinding.viewPager.currentItem
            var count = if (pager == 0) {
                shareFragment?.getSelectedCount()
            } else {
                exposureFragment?.countSelected()
            }
            if (count!! > 0) {
                showDeleteConfirm()
            }
        }
    }

    /**
     * @param mode 0: 正常模式, 1: 管理模式, 2: 删除模式
     */
    fun switchMode(mode: Int) {
        // Skipped when mode equals currentTab, for example when cancel is pressed while already in
        // mode 0.
        if (currentTab != mode) {
            // The options bar is shown only in manage mode, and the setting label is shown in
            // every other mode.
            viewBinding.llOption.visibility = if (mode == 1) View.VISIBLE else View.GONE
            viewBinding.tvSetting.visibility = if (mode == 1) View.GONE else View.VISIBLE
            // Mode 2, or any value other than 0 and 1, deletes the selection on the current page
            // only.
            if (mode != 0 && mode != 1) {
                if (viewBinding.viewPager.currentItem == 0) {
                    shareFragment?.deleteSelected()
                } else {
                    exposureFragment?.deleteSelectedItems()
                }
            } else if (mode == 1){
                if (viewBinding.viewPager.currentItem == 0) {
                    shareFragment?.applySelectMode(mode)
                } else {
                    exposureFragment?.changeSelectMode(mode)
                }
            } else {
                shareFragment?.applySelectMode(mode)
                exposureFragment?.changeSelectMode(mode)
            }
        }
    }

    fun refreshShareData() {
        // Reloads only the share page; the exposure page is left as it is.
        shareFragment?.getData()
    }

    fun getPagerIndex(): Int {
        return viewBinding.viewPager.getCurrentItem()
    }

}
