/*
 * Serializable data class with value equality; defaults let input lacking any key still decode.
 */
package com.dravator.basic.dao.model.response.news

import kotlinx.serialization.Serializable

@Serializable
data class HotTopicItem(
    var title: String = "",
    var browseNum: Int = 0,
    var logo: String = "",
    var iconImg: String = "",
    var url: String = "",
) {
}
