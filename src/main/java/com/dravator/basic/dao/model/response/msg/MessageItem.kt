package com.dravator.basic.dao.model.response.msg

import kotlinx.serialization.Serializable

/**
 * Every field has a default so decoding still succeeds when a key is missing; isPublic and isRead
 * are 0/1 ints, not booleans.
 */
@Serializable
data class MessageItem(
    /*id*/
    var id: Int = 0,
    /*消息类型id*/
    var messageTypeId: Int = 0,
    /*父消息类型id*/
    var parentTypeId: Int = 0,
    /*消息类型名称*/
    var name: String = "",
    /*标题*/
    var title: String = "",
    /*副标题*/
    var subTitle: String = "",
    /*内容*/
    var content: String = "",
    /*简介*/
    var subContent: String = "",
    /*消息时间*/
    var messageDate: String = "",
    /*头像*/
    var avatar: String = "",
    /*内容附图或视频图*/
    var img: String = "",
    /*消息中看视频或链接展示的图标*/
    var icon: String = "",
    /*消息跳转地址*/
    var url: String = "",
    /*是否为公共推送消息 0代表个人的  1代表公共的*/
    var isPublic: Int = 0,
    /*是否已读 0未读 1已读*/
    var isRead: Int = 0
)
