/*
 * Serializable response pairing recommended media items with an integer following flag.
 */
package com.dravator.basic.dao.model.response.appService

import kotlinx.serialization.Serializable

@Serializable
data class MediaRecommendBean(
    val followInfoRes: List<MediaRecommendItem>,
    val isFollowing: Int
)
