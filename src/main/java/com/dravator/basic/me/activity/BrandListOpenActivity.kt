/*
 * Shows a list of brands fetched in one request and opens a web page for the brand the user taps.
 * The base recycler activity takes its adapter from createAdapter. initData then calls
 * requestData, whose success callback fills that adapter, and onItemClick reads items back out of
 * it to route to a web view.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.BaseObserver
import app.network.HttpManager
import app.network.ResponseTransformers
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.wallet.ECardPageParam
import com.dravator.basic.dao.model.response.wallet.BrandListBean
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityBrandListOpenBinding
import app.me.BrandListAdapter
import com.alibaba.android.arouter.launcher.ARouter
import app.api.ApiService
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/me/activity/BrandListOpenActivity")
class BrandListOpenActivity : BaseRecyclerViewActivity<ActivityBrandListOpenBinding>() {

    /**
     * Items that requestData puts in this adapter must be BrandListBean.BrandItem, because
     * onItemClick casts adapter items to that type.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> = BrandListAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        requestData()
    }


    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        titleBar.run {
            visibility = View.VISIBLE
            setTitle("预付安心宝")
            setLeftButton(0, R.mipmap.ic_back_black) {
                finish()
            }
        }

    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        super.onItemClick(adapter, v, position)
        // The cast assumes every adapter item is a BrandItem; any other item type would throw
        // ClassCastException.
        val brandItem = adapter.getItem(position) as BrandListBean.BrandItem
        val href = "https://prod-app-frontend.example/fingertip-meal-card2.0/#/vipCardDetail?brandId=${brandItem.id}"
        // The brand id is passed in the page's query string, and getHtmlTitle false is sent along
        // with the WebBean to the "/main/url" route.
        ARouter.getInstance().build("/main/url").withParcelable("web_bean", WebBean(4, "钱包", href)).withBoolean("getHtmlTitle", false).navigation()
    }

    /**
     * Asks once for page 1 with pageNum 100 and replaces the whole list through setList, so no
     * further pages are loaded on this screen.
     */
    fun requestData() {
        val param = ECardPageParam()
        param.page = 1
        param.pageNum = 100
        HttpManager.getInstance().createService(ApiService::class.java).getBrandList(param)
            .compose(ResponseTransformers.handleBaseResponse()).subscribe(object : BaseObserver<BrandListBean>() {
                override fun onSuccess(data: BrandListBean) {
                    adapter.setList(data.list)

                }
            })
    }
}
