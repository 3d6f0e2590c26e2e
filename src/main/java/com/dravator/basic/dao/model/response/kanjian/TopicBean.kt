/*
 * Serializable topic record; every property has a default, so decoding fills absent fields.
 */
package com.dravator.basic.dao.model.response.kanjian

import kotlinx.serialization.Serializable

@Serializable
data class TopicBean(
    var id: Int = 0,
    var title: String = "",
    var isRecommend: Int = 0,
    var lat: Double = 0.0,
    var lnt: Double = 0.0
) {
    /**
     * Returns only the title, leaving out id, flag and coordinates.
     */
    override fun toString(): String {
        return this.title
    }

}
