/*
 * Holds an image path, title and description, each defaulting to empty.
 */
package com.dravator.basic.dao.model.response.news

import kotlinx.serialization.Serializable

@Serializable
data class PictureBean(
    var imgPath: String = "",
    var title: String = "",
    var description: String = "",
) : java.io.Serializable
