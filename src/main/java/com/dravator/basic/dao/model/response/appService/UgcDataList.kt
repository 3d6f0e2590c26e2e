/*
 * Serializable list response whose list has no default, so decoding fails unless the input has
 * that key.
 */
package com.dravator.basic.dao.model.response.appService

import com.dravator.basic.common.base.BaseListResponse
import kotlinx.serialization.Serializable

@Serializable
data class UgcDataList(
        val list: MutableList<UgcDetaBean>
): BaseListResponse()
