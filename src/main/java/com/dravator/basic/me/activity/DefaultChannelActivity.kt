/*
 * Lets the user choose between two home pages and saves that choice locally and to the server. The
 * two option rows call changeView, which redraws the selection and sets selectedIndex to 0 or 1.
 * setPageHomeNet then sends, stores and applies that index. The submit button, the title-bar back
 * button and onDestroy each call setPageHomeNet, so the current selection is saved on every way
 * out of the screen.
 */
package com.dravator.basic.me.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.util.BusinessApi
import c70.setBackgroundByDrawableId
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.params.appService.SetPageParam
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityDefaultChannelBinding
import app.channel.ChannelUtil
import app.util2.SpUtils
import app.util2.StatusBarUtil
import app.user.UserManager

@Route(path = "/me/activity/DefaultChannelActivity")
class DefaultChannelActivity : BaseTitleActivity<ActivityDefaultChannelBinding>() {

    /**
     * An extra of 1 hides the title bar, and the back button with it; any other value, including a
     * missing extra, shows it.
     */
    private val isHome by lazy {
        intent.getIntExtra("isHome", 0)
    }

    /**
     * A value of 0 selects the llXinwen option and 1 selects the llFuwu option; setPageHomeNet
     * writes this value out.
     */
    var selectedIndex = 0

    var currentIndex = 0

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.rlXinwen.background = null
        binding.rlFuwu.background = null
        binding.llXinwen.isSelected = false
        binding.llFuwu.isSelected = false
        binding.llXinwen.setOnClickListener {
            changeView(true)
        }
        binding.llFuwu.setOnClickListener {
            changeView(false)
        }
        binding.submit.setOnClickListener {
            setResult(Activity.RESULT_OK)
            setPageHomeNet()
            finish()
        }

        // Any stored index other than 0 preselects the second option, so the screen always opens
        // with exactly one option selected.
        currentIndex = ChannelUtil.getNewChannelIndex()

        if (currentIndex == 0) {
            changeView(true)
        } else {
            changeView(false)
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        StatusBarUtil.setColor(this, ContextCompat.getColor(context, R.color.white), 0)
        titleBar.run {
            setTitle("默认页面选择")
            setLeftButton(0, R.drawable.ic_left_back_black) {
                onBack()
            }

            setTitleBarBackgroundColor(ContextCompat.getColor(context, R.color.white))
            gradientDivider.visibility = View.GONE
            visibility = if (isHome == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        setPageHomeNet()
    }

    fun setPageHomeNet() {
        val userId: String
        // A user who is not logged in is sent as userId "0".
        userId = if (UserManager.getInstance().isLogin()) UserManager.getInstance().userInfo.m2oId else "0"
        BusinessApi.updatePageSetting(
            SetPageParam(
                userId,
                selectedIndex
            )
        )
        ChannelUtil.saveNewChannelIndex(selectedIndex)
        // The default home page name and the value stored under "home_page_name" both come from
        // selectedIndex: 0 gives the first name and 1 gives the second.
        BusinessApi.setDefaultHomePage(context, if (selectedIndex == 0) "新闻" else "服务")
        SpUtils.putString(context, "home_page_name", if (selectedIndex == 0) "新闻" else "服务")

        // Every save ends the screen with RESULT_OK, so each exit path returns OK to the caller.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onBack() {
        setPageHomeNet()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Clears both options first so that only the chosen one ends up highlighted. It also writes a
     * channel key to SpUtils straight away, before setPageHomeNet saves the choice.
     */
    fun changeView(isXinwen: Boolean) {
        binding.rlXinwen.background = null
        binding.rlFuwu.background = null
        binding.llXinwen.isSelected = false
        binding.llFuwu.isSelected = false
        binding.tvXinwen.isSelected = false
        binding.tvFuwu.isSelected = false
        if (isXinwen) {
            selectedIndex = 0
            binding.rlXinwen.setBackgroundByDrawableId(R.drawable.shape_channel_select_bg)
            binding.rlXinwen.isSelected = true
            binding.tvXinwen.isSelected = true
            SpUtils.putString(context, "CUSTOM_CHANNEL_KEY", "tuijian3")
        } else {
            selectedIndex = 1
            binding.rlFuwu.setBackgroundByDrawableId(R.drawable.shape_channel_select_bg)
            binding.rlFuwu.isSelected = true
            binding.tvFuwu.isSelected = true
            SpUtils.putString(context, "CUSTOM_CHANNEL_KEY", "tuijiannew")
        }
    }

}
