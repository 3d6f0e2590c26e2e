/*
 * Serializable news response that adds a NewsDetaBean list on top of BaseListResponse.
 */
package com.dravator.basic.dao.model.response.appService

import com.dravator.basic.common.base.BaseListResponse
import kotlinx.serialization.Serializable

@Serializable
data class NewsDataList(
    val list: List<NewsDetaBean>,
) : BaseListResponse()
