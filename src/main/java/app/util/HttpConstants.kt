package app.util

/** Addresses the AI requests of the app use. */
object HttpConstants {
    const val AI_CHAT_GET_AI_COMMENT = "https://backend-api.news.example/appServer/aiComment/getAiComment"
}
