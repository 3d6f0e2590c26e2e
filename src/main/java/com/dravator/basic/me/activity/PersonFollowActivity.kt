/*
 * Hosts three pages in a ViewPager: a follow list, a fans list and a find-people page, with a
 * MagicIndicator tab strip bound to the pager. The intent extras m2oid, isFans and isSelf are read
 * lazily and passed into the fragment factories, and isFans picks the starting page. The search
 * button and the keyboard search action both go through doSearch, which sends the search to the
 * follow fragment on page 0 and to the find fragment on any other page. Each page change hides the
 * keyboard, resets the search box and refreshes that page's fragment. showLoadingDialog and
 * dismissLoadingDialog share the loadingDialog field.
 */
package com.dravator.basic.me.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.me.databinding.ActivityPersonFollowBinding
import app.mynews.FollowFragment
import app.mynews.FollowFragment2
import fragment.FollowListFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import ui.dialog.FragmentListPagerAdapter
import ui.dialog.LoadingDialogUtil
import app.util.StatusBarUtils

/**
 * 关注粉丝
 */
@Route(path = "/me/PersonFollowActivity")
class PersonFollowActivity : BaseViewBindingActivity<ActivityPersonFollowBinding>() {

    /**
     * Title order must match the order in which initWidget adds the fragments, and the array size
     * is the tab count the navigator adapter reports.
     */
    val tabTitles = arrayOf("关注", "粉丝", "找人")
    /**
     * The three fragment fields are assigned only in initWidget, so reading them earlier, for
     * example through doSearch, throws UninitializedPropertyAccessException.
     */
    lateinit var followFragment: FollowListFragment
    lateinit var fansFragment: FollowFragment
    lateinit var findFragment: FollowFragment2
    /**
     * Holds the dialog last created by showLoadingDialog and stays null until the first one is
     * shown.
     */
    var loadingDialog: Dialog? = null

    /**
     * A missing extra becomes an empty string, and the intent is read on first access, which
     * happens in initWidget.
     */
    private val m2oidLazy: String by lazy {
        intent.getStringExtra("m2oid") ?: ""
    }
    /**
     * Defaults to 0 and is used directly as the starting page index, so a value of 1 opens the
     * fans tab.
     */
    private val isFansLazy by lazy {
        intent.getIntExtra("isFans", 0)
    }
    private val isSelfLazy by lazy {
        intent.getIntExtra("isSelf", 0)
    }

    val m2oid: String get() = m2oidLazy

    /**
     * Titles and indicator both take the theme's primary color. Clicking a title only moves the
     * ViewPager, and ViewPagerHelper.bind carries the page change back to the indicator.
     */
    var commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView =
                ColorTransitionPagerTitleView(context)
            simplePagerTitleView.text = tabTitles[index]
            simplePagerTitleView.textSize = 16f
            simplePagerTitleView.normalColor = Color.parseColor("#666666")
            simplePagerTitleView.selectedColor =
                AppThemeInstance.getInstance().primaryColorValue
            simplePagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
            return simplePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
            indicator.setEndInterpolator(DecelerateInterpolator(1.6f))
            indicator.setStartInterpolator(AccelerateInterpolator())
            indicator.setColors(AppThemeInstance.getInstance().primaryColorValue)
            return indicator
        }
    }

    /**
     * Trimmed on every read, so "  ab " gives "ab" and input of only spaces gives an empty key,
     * which makes doSearch do nothing.
     */
    val searchKey: String get() = binding.etSearch.getText().toString().trim()

    val isFans: Int get() = isFansLazy
    val isSelf: Int get() = isSelfLazy

    /**
     * Sets dark status bar icons as a side effect before returning true.
     */
    override fun isStatusBarTransparent(): Boolean {
        StatusBarUtils.setDarkStatusBarIcons(this)
        return true
    }

    override fun beforeInflate() {
        super.beforeInflate()
        StatusBarUtils.setDarkStatusBarIcons(this)
    }

    fun hideKeyboard() {
        // Nothing happens when no view has focus, because the window token comes from the focused
        // view.
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun doSearch() {
        //先隐藏键盘
        hideKeyboard()
        // Page 0 searches the follow list, and every other page index falls to the find fragment.
        if (searchKey.isNullOrEmpty().not()) {
            when (binding.viewPager.currentItem) {
                0 -> {
                    followFragment.loadSearchResults()
                }
                else -> {
                    findFragment.loadSearchResults()
                }
            }
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    /**
     * 搜索输入框键盘结束键 回车键监听
     */
    fun onSearchEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returns false after running the search for the search action, and true for any other
        // action ID.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch()
            return false
        }
        return true
    }

    fun onSearchClick(view: View) {
        doSearch()
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        val fragments = mutableListOf<Fragment>()
        // The follow and fans fragments receive m2oid and isSelf, while the find fragment receives
        // only m2oid. The add order fixes their page indices as 0, 1 and 2.
        followFragment = FollowListFragment().newInstance(m2oid,isSelf)
        fansFragment = FollowFragment().newInstance(m2oid,isSelf)
        findFragment = FollowFragment2().newInstance(m2oid)
        fragments.add(followFragment)
        fragments.add(fansFragment)
        fragments.add(findFragment)
        val adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = adapter
        // Adjust mode makes the three titles share the strip width.
        val mNavigator = CommonNavigator(context)
        mNavigator.isAdjustMode = true
        mNavigator.adapter = commonNavigatorAdapter
        binding.magicIndicator.setNavigator(mNavigator)
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.emptyView.visibility = View.GONE
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {}
            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
            override fun onPageSelected(position: Int) {
                hideKeyboard()
                // The search bar shows only on pages 0 and 2. Clearing the text also fires the
                // TextWatcher added below, once it is attached.
                binding.llSearch.visibility =
                    if (position == 0 || position == 2) View.VISIBLE else View.GONE
                binding.etSearch.hint =
                    if (position == 0) "搜索已关注的人" else "输入用户手机号或昵称查询"
                binding.etSearch.setText("")

                when (position) {
                    0 -> {
                        followFragment.onRefresh()
                    }
                    1 -> {
                        fansFragment.onRefresh()
                    }
                    else -> {
                        findFragment.getData()
                    }
                }
            }
        })

        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener this@PersonFollowActivity.onSearchEditorAction(
                v,
                actionId,
                event
            )
        }
        binding.tvSearch.setOnClickListener {
            this@PersonFollowActivity.onSearchClick(
                it
            )
        }
        // This runs before the TextWatcher is attached, so the setText("") done in onPageSelected
        // during this initial jump does not reach the watcher. Selecting page 0 causes no page
        // change, so no refresh is triggered here.
        binding.viewPager.setCurrentItem(isFans)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Acts only when the pager is not on page 0 and the find fragment reports
                // isResumeLoaded. For example, typing "a" calls switchPanel(1), and deleting it
                // calls switchPanel(0) followed by clearSearch. Moving to page 1 clears the text,
                // so this branch also runs then.
                val textSearch = binding.etSearch.getText().trim()
                if (binding.viewPager.currentItem != 0) {
                    //用户搜索
                    if (findFragment.isResumeLoaded) {
                        findFragment.switchPanel(if (textSearch.isEmpty()) 0 else 1)
                        if (textSearch.isEmpty()) {
                            findFragment.clearSearch()
                        }
                    }
                }
            }
        })
    }

    fun showLoadingDialog() {
        // A new dialog is created only when no dialog is currently showing, so repeated calls do
        // not stack dialogs. Cancelling the dialog calls the empty onLoadingDialogCancel.
        if (loadingDialog?.isShowing != true) {
            loadingDialog = LoadingDialogUtil.showLoadingWithOptions(
                this@PersonFollowActivity, "加载中...", false
            ) { dialog: DialogInterface? ->
                onLoadingDialogCancel(dialog)
            }
        }
    }

    fun onLoadingDialogCancel(dialog: DialogInterface?) {
    }

}
