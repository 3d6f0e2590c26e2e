/*
 * Describes a serializable message-type group whose child message types each carry a read count
 * and a display type.
 */
package com.dravator.basic.dao.model.response.msg

import kotlinx.serialization.Serializable

@Serializable
data class MsgListType(
    var messageTypeId: Int = 0,
    var name: String = "",
    var childMessageList: List<ChildMessage> = listOf()
) {
    /**
     * Because every property has a default, decoding accepts input that omits any field, and a
     * missing showType becomes 1.
     */
    @Serializable
    data class ChildMessage(
        var messageTypeId: Int = 0,
        var name: String = "",
        var readNum: Int = 0,
        var showType: Int = 1
    )
}
