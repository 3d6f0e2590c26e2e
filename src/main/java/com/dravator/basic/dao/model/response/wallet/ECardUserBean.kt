/*
 * A kotlinx-serializable holder of one userToken, which takes its empty default when absent from
 * input.
 */
package com.dravator.basic.dao.model.response.wallet

import kotlinx.serialization.Serializable

@Serializable
data class ECardUserBean(
    var userToken: String = "",
)
