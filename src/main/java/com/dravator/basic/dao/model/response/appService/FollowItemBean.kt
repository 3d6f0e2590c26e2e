/*
 * A serializable wrapper of FollowItem entries that defaults to an empty mutable list.
 */
package com.dravator.basic.dao.model.response.appService

import kotlinx.serialization.Serializable

@Serializable
data class FollowItemBean(
    var list: MutableList<FollowItem> = mutableListOf(),
)
