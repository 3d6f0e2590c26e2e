package com.dravator.basic.dao.model.response.search

import kotlinx.serialization.Serializable

/**
 * 推荐用户的实体（针对AI搜索使用）
 */
@Serializable
data class RecommendUserItem(
    var nickName: String = "",
    var avatar: String = "",
    var m2oId: Int = 0,
    var isEachOther: Int = 0,
    var fansNum: Int = 0,
)
