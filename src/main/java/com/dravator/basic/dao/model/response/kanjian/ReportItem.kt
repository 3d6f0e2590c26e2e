/*
 * Serializable report entry whose adapter item type is recomputed from the cover count on every
 * read.
 */
package com.dravator.basic.dao.model.response.kanjian

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.serialization.Serializable

@Serializable
data class ReportItem(
    var manuscriptId: Int = 0,
    var title: String = "",
    var covers: List<String> = emptyList(),
    var url: String = "",
    var readNum: Int = 0,
    var contentType: Int = 0,      // 图集/文章/视频
    var videoOrientation: Int = 1, // 0横屏/1竖屏
) : MultiItemEntity {
    // Single-cover items use a different layout type than multi-cover items
    override val itemType: Int get() {
        // Only exactly one cover yields 12000; an empty list, the default, or several covers yield
        // 120001.
        return if (covers.size==1){
            12000
        }else{
            120001
        }
    }

}
