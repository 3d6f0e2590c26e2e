/*
 * Serializable news entry with visit count and poster details; fields missing from the input
 * decode as empty strings or zero.
 */
package com.dravator.basic.dao.model.response.news

import kotlinx.serialization.Serializable

@Serializable
data class AiHotNewsItem(
    var id: String = "",
    var title: String = "",
    var url: String = "",
    var visitCount: Int = 0,

    var userName: String = "",
    var avatar: String = ""
)
