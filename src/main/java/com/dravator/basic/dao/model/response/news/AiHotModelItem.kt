/*
 * Serializable item of four strings; fields missing from the input decode to empty-string
 * defaults.
 */
package com.dravator.basic.dao.model.response.news

import kotlinx.serialization.Serializable

@Serializable
data class AiHotModelItem(
    var title: String = "",
    var appContent: String = "",
    var icon: String = "",
    var url: String = ""
)
