/*
 * Serializable entry whose every property has a default, so keys missing from the input decode as
 * 0, empty or false.
 */
package com.dravator.basic.dao.model.response.news

import kotlinx.serialization.Serializable

@Serializable
class AiServerItem(
    var id: Int = 0,
    var name: String = "",
    var icon: String = "",
    var isIcon: Int = 0,
    var isAi: Int = 0,
    var url: String = "",
    var isDeepThink: Boolean = false,
    var isDeepThinkSelect: Boolean = false,
) {
}
