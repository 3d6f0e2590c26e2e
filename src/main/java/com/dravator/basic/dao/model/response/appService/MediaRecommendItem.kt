/*
 * Serializable media recommendation entry; every field has a default, so absent keys decode to
 * empty or zero.
 */
package com.dravator.basic.dao.model.response.appService

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.serialization.Serializable

@Serializable
data class MediaRecommendItem(
    var avatar: String = "",
    var name: String = "",
    var m2oId: Int = 0,
    var info: String = "",
    var isAuth: Int = 0,
    var type: Int = 0,
) : MultiItemEntity {
    /**
     * The adapter's view type is simply the type field.
     */
    override val itemType: Int get() {
        return type
    }
}
