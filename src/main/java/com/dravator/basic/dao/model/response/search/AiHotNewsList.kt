package com.dravator.basic.dao.model.response.search

import com.dravator.basic.common.base.BaseListResponse
import com.dravator.basic.dao.model.response.news.AiHotNewsItem
import kotlinx.serialization.Serializable

/**
 * AI热点新闻列表返回值
 */
@Serializable
data class AiHotNewsList(
    val list: List<AiHotNewsItem>
) : BaseListResponse()
