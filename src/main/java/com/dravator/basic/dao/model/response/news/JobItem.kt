/*
 * Holds one job posting decoded with kotlinx.serialization; every field has a default, so missing
 * keys decode to empty strings, priceType 1 and isEnd 0.
 */
package com.dravator.basic.dao.model.response.news

import kotlinx.serialization.Serializable

@Serializable
data class JobItem(
    var jobContent: String = "",
    var jobCategoryNames: String = "",  // 分类
    var priceRangeFront: String = "",  // 金额
    var priceType: Int = 1,  // 金额单位
    var district: String = "",
    var activityTitle: String = "",
    var activityDesc: String = "",
    var activityType: String = "",  // 岗位类型
    var isEnd: Int = 0, // 是否结束
    var createTime: String = "",  // 发布时间
    var detailUrl: String = ""
)
