/*
 * Holds the FAQ screen state, which is only whether progress is showing (false by default).
 */
package app.faq

data class FaqState(
    val isProgress: Boolean = false,
)
