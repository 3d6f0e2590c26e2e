/*
 * Serializable model of one message type, pairing its numeric id and name with the child messages
 * (MsgListType.ChildMessage) grouped under it.
 */
package com.dravator.basic.dao.model.response.msg

import com.dravator.basic.dao.model.response.msg.MsgListType.ChildMessage
import kotlinx.serialization.Serializable

@Serializable
data class ListMessageTypeItem (
    val childMessageList: List<ChildMessage>,
    val messageTypeId: Int,
    val name: String
)
