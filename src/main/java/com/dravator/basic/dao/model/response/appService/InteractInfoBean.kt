package com.dravator.basic.dao.model.response.appService

import kotlinx.serialization.Serializable

/**
 * title: 标题
 * cover: 封面图
 * content: 描述
 * durationTime: 视频时长
 * url: 视频
 */
@Serializable
data class InteractInfoBean(
    var title: String = "",
    var cover: String = "",
    var content: String = "",
    var durationTime: String = "",
    var url: String = "",
    var type: Int = 0
)
