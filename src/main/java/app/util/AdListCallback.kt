/*
 * Acts as the observer for the ad list request. It copies the first ad of the first response entry
 * into the shared AdConstantsValue fields and sets the server ad mode on the AppThemeInstance
 * singleton. It then reports 1 to the optional callback when an ad was found, or 0 when the list
 * is empty or the request fails.
 */
package app.util

import app.network.BaseObserver
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.ad.AdConstantsValue
import com.dravator.basic.dao.model.response.ad.AdListRes

/**
 * 获取广告数据
 */
class AdListCallback(private val mCallBack: BusinessApi.NetSuccessCallBack<Int>?) :
    BaseObserver<List<AdListRes>>() {
    override fun onSuccess(adListResList: List<AdListRes>?) {
        // An empty outer list or an empty first ad list both fall to the 0 branch; any later
        // entries and ads are ignored.
        if (!adListResList.isNullOrEmpty() && adListResList[0].adList.isNotEmpty()) {
            AppThemeInstance.getInstance().setServerAdMode(1)
            val adBean = adListResList[0].adList[0]
            AdConstantsValue.ServerAdLinkUrl = adBean.linkUrl
            AdConstantsValue.ServerAdImgUrl = adBean.getAdImage1()
            AdConstantsValue.ServerAdBgColor = adBean.extraInfo.serviceSuperBgColor
            mCallBack?.onSuccess(1)
        } else {
            mCallBack?.onSuccess(0)
            AppThemeInstance.getInstance().setServerAdMode(0)
        }
    }

    override fun onError(e: Throwable) {
        mCallBack?.onSuccess(0)
        AppThemeInstance.getInstance().setServerAdMode(0)
    }
}
