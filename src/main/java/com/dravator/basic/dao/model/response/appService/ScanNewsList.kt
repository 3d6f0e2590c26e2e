/*
 * Serializable BaseListResponse subclass holding ScanNewsBean items; list has no default, so
 * decoding requires it.
 */
package com.dravator.basic.dao.model.response.appService

import com.dravator.basic.common.base.BaseListResponse
import kotlinx.serialization.Serializable

@Serializable
data class ScanNewsList(
    val list: List<ScanNewsBean>
) : BaseListResponse()
