/*
 * Models one server entry as a kotlinx-serializable record with mutable fields.
 */
package com.dravator.basic.dao.model.response.server

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding skip absent keys.
 */
@Serializable
data class ServerItem(
    var id: Int = 0,
    var name: String = "",
    var content: String = "",
    var icon: String = "",
    var iconForAd: String = "",
    var url: String = "",
    var clicks: Int = 0,
    var sort: Int = 0,
    var remark: String = "",
)
