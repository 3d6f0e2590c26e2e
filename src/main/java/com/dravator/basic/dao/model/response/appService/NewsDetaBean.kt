package com.dravator.basic.dao.model.response.appService

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.serialization.Serializable

/**
 * 新闻信息流
 */
/**
 *
 * @property publicationType Int     发布类型
 * @property createTime String       创建时间
 * @property merchantName String     商家名称
 * @property contentId String        投稿内容ID
 * @property nickName String         用户的昵称
 * @property visit Int               浏览量
 * @property imgNum Int              封面图片数量
 * @property content String          内文内容
 * @property avatar String           用户的头像 图片地址
 * @property imgList List<String>    封面内容（图片地址）
 * @property title String            投稿内容标题
 * @property publicationName String  投稿平台
 */
@Serializable
data class NewsDetaBean(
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
    var score:Double=0.0,
    var merchantName: String = "",
    var merchantUrl: String = "",
    var imgList: List<String> = emptyList(),
    var contentId: String = "",
    var mediaName: String= "",
    var visit: Int=0
):MultiItemEntity{

    //根据数据的不同返回不同的布局

    override val itemType: Int get() {
        // Type 3 needs both the declared imgNum and the actual imgList size to be exactly three;
        // imgNum 3 with two URLs, or four URLs, falls back to type 1.
        return if (imgNum == 3 && imgList.isNotEmpty() && imgList.size == 3) {
            // Default values (imgNum 0, empty imgList) always yield type 1.
            3
        } else 1
    }

}
