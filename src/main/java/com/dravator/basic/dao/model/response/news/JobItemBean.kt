package com.dravator.basic.dao.model.response.news

import kotlinx.serialization.Serializable

/**
 * A page of the job list (items are JobItem).
 */
@Serializable
data class JobItemBean(
    var list: MutableList<JobItem> = mutableListOf(),
)
