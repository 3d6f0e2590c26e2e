/*
 * Serializable scan rule; every field has a default, so kotlinx.serialization fills any missing
 * keys with empty strings or zero.
 */
package com.dravator.basic.dao.model.response.appService

import kotlinx.serialization.Serializable

@Serializable
data class ScanRuleBean(
    var url : String = "",
    var appId : String ="",
    var path : String ="",
    var isLogin : Int = 0,
    var isWallet : Int = 0
)
