/*
 * Describes one advertisement entry for kotlinx serialization, with a nested ExtraInfo holding
 * image count, type name and cover details.
 */
package com.dravator.basic.dao.model.response.ad

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when a field is absent, leaving an empty
 * string or empty list.
 */
@Serializable
data class AdItemKt(
    var requestId: String = "",
    var showRequestId: String = "",
    var adType: String = "",
    var name: String = "",
    var linkUrl: String = "",
    var imageType: String = "",
    var sponsorName: String = "",
    var adImageList: List<String> = listOf(),
    var position: String = "",
    var extraInfo: ExtraInfo = ExtraInfo()
) {
    /**
     * Defaults likewise let a missing or partial extraInfo object decode to zeros and empties.
     */
    @Serializable
    data class ExtraInfo(
        var imageCount: Int = 0,
        var typeName: String = "",
        var coverType: Int = 0,
        var imageList: List<String> = listOf()
    )
}
