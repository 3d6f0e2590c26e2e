/*
 * Serializable newspaper model with a layout string and a list of entries, each holding a title,
 * an MP3 URL and a date.
 */
package com.dravator.basic.dao.model.response.news

import kotlinx.serialization.Serializable

@Serializable
data class NewspaperBean(

    var layout: String = "",

    var newspaperDataList: List<NewspaperData> = listOf()
) {
    /**
     * Every field has a default, so kotlinx.serialization can decode entries that lack those keys.
     */
    @Serializable
    data class NewspaperData(

        var title: String = "",
        var contentMp3Url: String = "",
        var newspaperDate: String = "",

        )
}
