package com.dravator.basic.common.base

import kotlinx.serialization.Serializable

/**
 * Paging fields shared by the list payloads (their "list" is declared by each subclass).
 */
@Serializable
abstract class BaseListResponse {
    var pageNum: Int = 0
    var pageSize: Int = 0
    var total: Int = 0
    var pages: Int = 0
}
