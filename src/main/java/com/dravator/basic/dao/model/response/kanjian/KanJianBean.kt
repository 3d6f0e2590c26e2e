/*
 * Serializable holder for a list of items. Every property has a default, so kotlinx.serialization
 * treats each one as optional and decodes a missing key to its default.
 */
package com.dravator.basic.dao.model.response.kanjian

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.serialization.Serializable

@Serializable
data class KanJianBean(
    var list: MutableList<KanJianBean.Item> = mutableListOf(),
) {
    /**
     * Item implements MultiItemEntity by overriding itemType, which the adapter library reads to
     * choose each row's view type.
     */
    @Serializable
    data class Item(
        var id: Int = 0,
        var isSelect: Boolean = false,
        var url: String = "",
        var isLike: Int = 0,
        override var itemType: Int = 0,
        var title: String = "",
        var readNum: String = "",
        var likeNum: String = "",
        var content: String = "",
        var commentNum: String = "",
        var imgUrl: MutableList<String> = mutableListOf(),
        var height: Int = 0,
        var avatar: String = "",
        var nickName: String = "",
    ) : MultiItemEntity
}
