package tip

import severity.Severity

/**
 * One tip of the chatbot's mistakes review: the user's phrase with the span of its mistake
 * ([beforeErrorFrom] until [beforeErrorTo]), the right phrase, and how serious the mistake is.
 */
data class Tip(
    val before: String,
    val beforeErrorFrom: Int,
    val beforeErrorTo: Int,
    val after: String,
    val severity: Severity?,
)
