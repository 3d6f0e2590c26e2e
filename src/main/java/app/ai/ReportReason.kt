package app.ai

/**
 * A reason the user can tick when reporting content.
 */
class ReportReason(var reason: String = "", var isChecked: Boolean = false)
