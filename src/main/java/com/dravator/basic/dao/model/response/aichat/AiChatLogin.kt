package com.dravator.basic.dao.model.response.aichat

import kotlinx.serialization.Serializable

/** The AI chat service's login: the token the chat requests carry. */
@Serializable
class AiChatLogin(var accessToken: String = "")
