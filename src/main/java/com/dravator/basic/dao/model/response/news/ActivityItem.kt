/*
 * Serializable data for one activity entry; every field is mutable and has a default.
 */
package com.dravator.basic.dao.model.response.news

import kotlinx.serialization.Serializable

/**
 * Fields missing from the input decode to these defaults instead of failing.
 */
@Serializable
data class ActivityItem(
    var cover: String = "",
    var linkUrl: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var activityTitle: String = "",
    var activityDesc: String = "",
    var activityType: String = "",
    var isEnd: Int = 0,
    var activityTime: String = "",
    var hasAward: Int = 0,
)
