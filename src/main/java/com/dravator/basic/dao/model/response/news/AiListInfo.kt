/*
 * Serializable response model bundling AI server configs, sample questions, weather, a news URL
 * and two integers; defaults let absent fields decode.
 */
package com.dravator.basic.dao.model.response.news

import kotlinx.serialization.Serializable

@Serializable
data class AiListInfo(
    var aiConfigs:List<AiServerItem> = listOf(),
    var questionDemos:List<String> = listOf(),
    var weather:Weather=Weather(),
    var hotNewsUrl:String="",
    var isBirthday:Int=0,
    var registerDay:Int=0,
) {
    /**
     * Weather strings default to empty, so a partial weather object still decodes.
     */
    @Serializable
    data class Weather(
        var title: String = "",
        var weather: String = "",
        var iconUrl: String = "",
    )
}
