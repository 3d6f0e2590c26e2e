/*
 * Serializable search response that carries its SearchServiceItem results in list, on top of
 * BaseListResponse.
 */
package com.dravator.basic.dao.model.response.search

import com.dravator.basic.common.base.BaseListResponse
import kotlinx.serialization.Serializable

@Serializable
data class SearchServiceList(
    val list: List<SearchServiceItem>
) : BaseListResponse()
