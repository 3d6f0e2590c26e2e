/*
 * A serializable comment result holding an int status and text, both with defaults.
 */
package com.dravator.basic.dao.model.response.aichat

import kotlinx.serialization.Serializable

@Serializable
data class AiComment(
    var status: Int = 0,
    var comment: String = "",
)
