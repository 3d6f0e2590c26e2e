/*
 * A serializable entry holding m2oId, the isFollow flag, the isEachOther int, a fan count and
 * three profile strings, each with a default.
 */
package com.dravator.basic.dao.model.response.appService

import kotlinx.serialization.Serializable

@Serializable
data class FollowItem(
    var m2oId: Int = 0,
    var isFollow: Boolean = false,
    var isEachOther: Int = 0,
    var fansNum: Int = 0,
    var nickName: String = "",
    var avatar: String = "",
    var description: String = "",
)
