package com.dravator.basic.dao.model.response.aichat

import kotlinx.serialization.Serializable

@Serializable
class AiChatLogin
