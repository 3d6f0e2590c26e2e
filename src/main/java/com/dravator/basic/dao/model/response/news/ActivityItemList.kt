/*
 * Carries decoded activity entries as a list response.
 */
package com.dravator.basic.dao.model.response.news

import com.dravator.basic.common.base.BaseListResponse
import kotlinx.serialization.Serializable

/**
 * The list property has no default, so decoding fails when it is absent.
 */
@Serializable
data class ActivityItemList(val list: List<ActivityItem>) : BaseListResponse()
