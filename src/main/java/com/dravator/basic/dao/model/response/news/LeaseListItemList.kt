/*
 * Serializable list response holding IeaseItem entries, built on BaseListResponse.
 */
package com.dravator.basic.dao.model.response.news

import com.dravator.basic.common.base.BaseListResponse
import kotlinx.serialization.Serializable

@Serializable
data class LeaseListItemList(val list:List<IeaseItem>) : BaseListResponse() {
}
