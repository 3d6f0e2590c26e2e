package app.ai

/**
 * One message of an inner (AI assistant) message list. The list shows the same row for every
 * message; the level of the list decides which parts show.
 */
class AiMessageItem
