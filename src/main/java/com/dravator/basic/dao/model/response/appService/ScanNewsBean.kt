/*
 * Serializable record whose six fields all default, so decoding accepts payloads that omit any of
 * them.
 */
package com.dravator.basic.dao.model.response.appService

import kotlinx.serialization.Serializable

@Serializable
data class ScanNewsBean(
    var id: Int = 0,
    var title: String = "",
    var url: String = "",
    var cover: String = "",
    var introduction: String = "",
    var publishTime: String = ""
)
