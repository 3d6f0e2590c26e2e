/*
 * One server-sent message: text, which defaults to empty, plus session id and thoughts.
 */
package com.dravator.basic.dao.model.params.ai

data class SseMessageBean(val text: String = "", val session_id: String, val thoughts: String)
