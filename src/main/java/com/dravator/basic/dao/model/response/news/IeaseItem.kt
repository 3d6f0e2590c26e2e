/*
 * Serializable item record; every property has a default, so kotlinx.serialization can decode
 * input that lacks any of these keys.
 */
package com.dravator.basic.dao.model.response.news

import kotlinx.serialization.Serializable

@Serializable
data class IeaseItem(
    var title: String = "",
    var factoryArea: Double = 0.0,
    var sellingPoint: String = "",
    var price: Double = 0.0,
    var coverUrl: String = "",
    var detailUrl: String = "",
) {}
