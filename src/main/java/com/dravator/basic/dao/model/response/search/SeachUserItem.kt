/*
 * Serializable user entry from a search result; every field has a default, so keys missing from
 * the input decode as empty strings or zero.
 */
package com.dravator.basic.dao.model.response.search

import kotlinx.serialization.Serializable

@Serializable
data class SeachUserItem(
    var nickName: String = "",
    var avatar: String = "",
    var m2oId: Int = 0,
    //粉丝数
    var fansNum: Int = 0,
    // 关注数
    var followingNum: Int = 0,
)
