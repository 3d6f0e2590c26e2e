/*
 * Models one page of AI chat history for kotlinx.serialization, pairing a list of messages with
 * paging counters in Fenye. JSON snake_case keys map to properties through SerialName, and every
 * property has a default, so absent keys decode as empty strings, zeros or an empty list.
 */
package com.dravator.basic.dao.model.response.aichat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiChatHistory(
    var messages: List<Message> = emptyList(),
    var fenye: Fenye = Fenye()
) {

    /**
     * Timestamp stays a plain string, and no parsing or ordering is done here.
     */
    @Serializable
    data class Message(
        @SerialName("session_id")
        var sessionId: String = "",
        var role: String = "",
        var content: String = "",
        var timestamp: String = "",
        @SerialName("model_name")
        var modelName: String = "",
        var metadata: Metadata = Metadata()
    ) {

        /**
         * Latitude and longitude are held as strings, so converting them to numbers is left to
         * callers.
         */
        @Serializable
        data class Metadata(
            @SerialName("app_id")
            var appId: String = "",
            @SerialName("api_source")
            var apiSource: String = "",
            var latitude: String = "",
            var longitude: String = "",
            @SerialName("model_requested")
            var modelRequested: String = ""
        )
    }

    /**
     * All counters default to 0, so a response without this object reads as zero pages.
     */
    @Serializable
    data class Fenye(
        @SerialName("current_page")
        var currentPage: Int = 0,
        @SerialName("page_size")
        var pageSize: Int = 0,
        @SerialName("total_count")
        var totalCount: Int = 0,
        @SerialName("total_pages")
        var totalPages: Int = 0
    )
}
