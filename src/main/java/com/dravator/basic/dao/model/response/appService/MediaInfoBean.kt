package com.dravator.basic.dao.model.response.appService

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode JSON that omits fields,
 * leaving empty strings and a default FusionAuthVO.
 */
@Serializable
data class MediaInfoBean(
    var m2oId: String = "",
    var nickName: String = "",
    var picUrl: String = "",
    var mobile: String = "",
    var realName: String = "",
    var realPhone: String = "",
    var idCard: String = "",
    var fusionAuthVO: FusionAuthVO = FusionAuthVO()
) {
    /**
     * Nested serializable record whose status and authType fall back to 0 when absent from the
     * input.
     */
    @Serializable
    data class FusionAuthVO(var status: Int = 0, var authType: Int = 0)
}
