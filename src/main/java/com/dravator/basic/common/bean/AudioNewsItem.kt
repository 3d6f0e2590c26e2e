package com.dravator.basic.common.bean

import kotlinx.serialization.Serializable

/**
 * Describe: 音频数据结构bean
 */

@Serializable
data class AudioNewsItem(
    var cover: String = "",
    var title: String = "",
    var contentMp3Url: String = "",
    var publishTime: String = "",
    var playDuration: String = "",
    var isPlay: Boolean = false
)
