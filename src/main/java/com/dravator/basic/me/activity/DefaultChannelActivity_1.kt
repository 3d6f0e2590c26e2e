/*
 * Lets the user pick a default home page from a horizontal, looping carousel of items loaded from
 * the server. initWidget reads the stored channel index into currentIndex, and initData fetches
 * the list and passes it to bindImages. bindImages wraps the list in an infinite adapter, flags
 * the stored item and scrolls to it. Each time scrolling settles, a listener moves the electEd
 * flag to the centered item, updates the labels and refreshes the carousel. The back button, the
 * title-bar button and submit all end in setPageHomeNet, which saves the choice locally, sends it
 * to the server and closes the screen.
 */
package com.dravator.basic.me.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.BusinessApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.net.Get
import com.drake.net.utils.scopeLife
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.response.appService.DefaultChannelItem
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityDefaultChannelNewBinding
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import app.me.DefaultChannelAdapter
import app.channel.ChannelUtil
import app.util2.Logger
import app.util2.SpUtils
import app.util2.StatusBarUtil
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

@Route(path = "/me/activity/DefaultChannelActivity1")
class DefaultChannelActivity_1 : BaseTitleActivity<ActivityDefaultChannelNewBinding>() {

    /**
     * Stored index of the page in use. It is compared with each settled position to decide whether
     * the submit button shows the in-use state.
     */
    var currentIndex = 0
    /**
     * Changes only when scrolling settles. This is the index saved on leaving, so it stays the page
     * in use until the user scrolls.
     */
    var selectedIndex = 0

    var imgs = listOf<DefaultChannelItem>()
    /**
     * Holds the alice of the item last shown by changeText. It stays empty until a non-empty list
     * is bound, and setPageHomeNet then closes without saving anything.
     */
    var home_page_name: String = ""

    private fun onBackButtonClicked(view: View?) {
        setResult(Activity.RESULT_OK)
        setPageHomeNet()
    }

    // 滚动到当前位置的Item
    private fun scrollToCurrentPosition(adapter: InfiniteScrollAdapter<*>, activity: DefaultChannelActivity_1) {
        // Converts the real list index into a position inside the infinite wrapper, so the
        // carousel lands on that item.
        val currentPosition = adapter.getClosestPosition(activity.currentIndex)
        activity.binding.recyclerView.scrollToPosition(currentPosition)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)




        scopeLife {
            // Stores the list in the field, so changeText and the scroll listener index the same
            // list that bindImages binds.
            imgs = Get<List<DefaultChannelItem>>("https://api.example/appServer/configuration/getUserDefaultPage")
                .await()
            bindImages(imgs)
        }

    }


    fun changeText(position: Int,isUse:Boolean) {
        // position must be a valid index into imgs. isUse only switches the button's selected
        // state and its label.
        val title = imgs[position].title
        val description = imgs[position].descr
        binding.tvLabel.text = title
        binding.tvContent.text = description
        binding.tvSubmit.isSelected = isUse
        binding.tvSubmit.text = if (isUse) "使用中" else "立即使用"
        home_page_name = imgs[position].alice
    }

    fun bindImages(imgs: List<DefaultChannelItem>) {

        // An empty list shows nothing, and a saved index past the end falls back to the first item.
        if (imgs.isEmpty()) return
        // For example, a stored index of 5 with 3 items resets to 0.
        if (currentIndex !in imgs.indices) currentIndex = 0
        selectedIndex = currentIndex
        // Flags the starting item. The scroll listener later clears this flag and moves it.
        imgs[currentIndex].electEd = true

        val adapter = InfiniteScrollAdapter.wrap(DefaultChannelAdapter(imgs))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setOrientation(DSVOrientation.HORIZONTAL)
        binding.recyclerView.setItemTransformer(
            ScaleTransformer.Builder().setMinScale(0.8f).build()
        )

        changeText(currentIndex,true)
        binding.tvSubmit.isSelected = true


        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (this@DefaultChannelActivity_1.imgs.isEmpty()) {
                        return
                    }
                    val position =
                        (binding.recyclerView.adapter as InfiniteScrollAdapter<*>).getRealCurrentPosition()
                    Logger.log("positionbbb=============$position")
                    selectedIndex = position
                    // All flags are cleared before one is set, so exactly one item stays flagged.
                    this@DefaultChannelActivity_1.imgs.forEach {
                        it.electEd = false
                    }
                    imgs[position].electEd = true

                    // The label shows in-use only when the settled item is the stored one. For
                    // example, with currentIndex 2, settling on 0 passes false.
                    changeText(position,  position == currentIndex)
                    // The wrapper is refreshed in full, so every visible copy redraws its flag.
                    adapter.notifyDataSetChanged()
                }
            }
        })
        // Posting defers the scroll until after the RecyclerView has been laid out.
        binding.recyclerView.post { scrollToCurrentPosition(adapter, this) }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)


        StatusBarUtil.setColor(
            this, ContextCompat.getColor(context, R.color.white), 0
        )

        titleBar.setTitle("默认页面选择")
        titleBar.setLeftButton(0, R.drawable.ic_left_back_black) { view: View? -> onBackButtonClicked(view) }
        titleBar.setTitleBarBackgroundColor(ContextCompat.getColor(titleBar.context, R.color.white))

        gradientDivider.visibility = View.GONE
        // Reads the saved index, which bindImages checks against the fetched list.
        currentIndex = ChannelUtil.getNewChannelIndex()
        binding.tvSubmit.setOnClickListener {
            onSubmitButtonClicked(it)
        }

    }


    private fun onSubmitButtonClicked(it: View?) {
        setResult(Activity.RESULT_OK)
        //保存当前页面

        setPageHomeNet()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        setPageHomeNet()
    }

    /**
     * Runs on back, submit and the title-bar button alike, so the item centered at that moment is
     * the one saved.
     */
    fun setPageHomeNet() {
        if (home_page_name.isEmpty()) {
            finish()
            return
        }
        ChannelUtil.saveNewChannelIndex(selectedIndex)
        finish()
        //调用接口修改后台首页配置
        BusinessApi
            .setDefaultHomePage(context, home_page_name)

        SpUtils.putString(context, "home_page_name", home_page_name)
    }

}
