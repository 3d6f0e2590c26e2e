/*
 * Serializable service entry from a search result; defaults let missing keys decode, and clicks is
 * kept as text with a default of "0".
 */
package com.dravator.basic.dao.model.response.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchServiceItem(
    var id: Int = 0,
    var name: String = "",
    var icon: String = "",
    var url: String = "",
    var remark: String = "",
    var clicks: String = "0"
)
