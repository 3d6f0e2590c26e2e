/*
 * Serializable response holding one integer canJump value, which is zero when the field is absent.
 */
package com.dravator.basic.dao.model.response.appService

import kotlinx.serialization.Serializable

@Serializable
data class CanJumpBean(var canJump: Int = 0)
