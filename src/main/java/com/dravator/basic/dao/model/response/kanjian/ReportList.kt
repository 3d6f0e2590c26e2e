/*
 * Serializable wrapper carrying a mutable list of report entries as a list response.
 */
package com.dravator.basic.dao.model.response.kanjian

import com.dravator.basic.common.base.BaseListResponse
import kotlinx.serialization.Serializable

@Serializable
data class ReportList(
    val list: MutableList<ReportItem>
) : BaseListResponse()
