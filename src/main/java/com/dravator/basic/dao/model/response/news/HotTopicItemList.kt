/*
 * Serializable response that holds a list of HotTopicItem values and extends BaseListResponse.
 */
package com.dravator.basic.dao.model.response.news

import com.dravator.basic.common.base.BaseListResponse
import kotlinx.serialization.Serializable

@Serializable
data class HotTopicItemList(val list: List<HotTopicItem>) : BaseListResponse()
