/*
 * Holds one user post as a serializable row for a multi-type list adapter, which picks the row
 * layout from publication type and image count.
 */
package com.dravator.basic.dao.model.response.appService

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding fills missing keys with empty strings, zero or an empty
 * list.
 */
@Serializable
data class UgcDetaBean(
    var nickName: String = "",
    var avatar: String = "",
    var publicationType: Int = 0,
    var imgNum: Int = 0,
    var title: String = "",
    var content: String = "",
    var comment: String = "",
    var publicationName: String = "",
    var url: String = "",
    var createTime: String = "",
    var score: Double = 0.0,
    var merchantName: String = "",
    var merchantUrl: String = "",
    var contentId: String = "",
    var mediaName: String = "",
    var imgList: List<String> = listOf()
) : MultiItemEntity {

    // Types 1 and 4 pick a layout by image count; every other type uses layout 4
    override val itemType: Int get() {
        return when (publicationType) {
            1, 4 -> when (imgNum) {
                0 -> 0
                1 -> 1
                // Only exactly three images give layout 2; counts of two, four or below zero fall
                // to layout 3. The layout reads imgNum and never checks the size of imgList.
                3 -> 2
                else -> 3
            }
            else -> 4
        }
    }

}
