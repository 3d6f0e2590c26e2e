/*
 * Serializable ad response: the ad items and their position string.
 */
package com.dravator.basic.dao.model.response.ad

import kotlinx.serialization.Serializable

@Serializable
data class AdListResKt(var adList: List<AdItemKt>,var position:String)
