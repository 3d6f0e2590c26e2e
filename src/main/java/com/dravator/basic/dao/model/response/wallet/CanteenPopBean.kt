/*
 * Serializable pop-up data: image, link, pop flag and month, defaulting to empty strings and zero.
 */
package com.dravator.basic.dao.model.response.wallet

import kotlinx.serialization.Serializable

@Serializable
data class CanteenPopBean(
    //图片地址
    var img: String = "",
    //跳转链接
    var url: String = "",
    //是否弹窗
    var isPop: Int = 0,
    //月份
    var month: String = "",
)
