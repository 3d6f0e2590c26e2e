/*
 * Serializable response model holding a title and two integer values, all with defaults.
 */
package com.dravator.basic.dao.model.response.appService

import kotlinx.serialization.Serializable

/**
 * The defaults let kotlinx.serialization decode JSON that omits any of these keys.
 */
@Serializable
data class LocationPromptBean(
    var title:String = "",
    var location:Int = 0,
    var haveLocation:Int = 0,
)
