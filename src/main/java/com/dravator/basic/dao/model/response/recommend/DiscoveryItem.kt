/*
 * Holds one discovery feed entry, with content, author and optional ad or banner data, and
 * implements MultiItemEntity so a multi-type list adapter can choose a layout from the numeric
 * type field.
 */
package com.dravator.basic.dao.model.response.recommend

import com.dravator.basic.dao.model.response.ad.AdListResKt
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional and still decodes
 * JSON that omits any of them.
 */
@Serializable
data class DiscoveryItem(
    var avatar: String = "",
    var contentType: String = "",
    var coverimg: String = "",
    var createTime: String = "",
    var fromSource: String = "",
    var id: String = "",
    var imgWh: String = "",
    var height: Int = 0,
    var ratio: String = "",
    var newCoverimg: String = "",
    var nickName: String = "",
    var orderType: String = "",
    var praiseCount: Int = 0,
    var sourceType: String = "",
    var title: String = "",
    var url: String = "",
    var type: Int = 0,
    var bannerItem: AdListResKt? = null,
    var adItem: AdListResKt? = null,
    var adPosition: Int = 0,
    var adRequestId: String = ""
) : MultiItemEntity {
    /**
     * Read from type on every access, so reassigning type after decoding changes the view type the
     * adapter gets; an untouched default yields 0.
     */
    override val itemType: Int get() {
        return type;
    }
}
