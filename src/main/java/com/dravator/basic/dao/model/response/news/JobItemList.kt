/*
 * Carries decoded JobItem postings; list has no default, so input without that key fails to
 * decode.
 */
package com.dravator.basic.dao.model.response.news

import com.dravator.basic.common.base.BaseListResponse
import kotlinx.serialization.Serializable

@Serializable
data class JobItemList(
    val list: List<JobItem>
) : BaseListResponse()
