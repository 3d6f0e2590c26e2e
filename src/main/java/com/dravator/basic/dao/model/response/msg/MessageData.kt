/*
 * Serializable response that extends BaseListResponse and carries the returned message items in
 * its list field.
 */
package com.dravator.basic.dao.model.response.msg

import com.dravator.basic.common.base.BaseListResponse
import kotlinx.serialization.Serializable

@Serializable
data class MessageData(
    val list: List<MessageItem>
) : BaseListResponse()
