package com.dravator.basic.dao.model.response.msg

import kotlinx.serialization.Serializable

@Serializable
class ChildMessage
