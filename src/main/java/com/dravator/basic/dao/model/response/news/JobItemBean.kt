package com.dravator.basic.dao.model.response.news

import kotlinx.serialization.Serializable

@Serializable
data class JobItemBean(
    var list: MutableList<String> = mutableListOf(),
) {
    @Serializable
    data class JobItem(
        var priceType: Int = 0,
        var jobContent: String = "",
        var priceRangeFront: String = "",
        var district: String = "",
        var createTime: String = "",
        var jobCategoryNames: String = "",
        var detailUrl: String = "",
    )
}
