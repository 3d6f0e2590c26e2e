/*
 * Serializable channel entry with four text properties and a Boolean flag; each has a default, so
 * absent fields decode as empty strings or false.
 */
package com.dravator.basic.dao.model.response.appService

import kotlinx.serialization.Serializable

@Serializable
data class DefaultChannelItem(
    var alice: String = "",
    var title: String = "",
    var coverImage: String = "",
    var descr: String = "",
    var electEd: Boolean = false
) {
}
