/*
 * Sealed action type for the FAQ screen; LoadUrl carries the URL to load.
 */
package app.faq

sealed interface FaqAction {
    data class LoadUrl(
        val url: String,
    ) : FaqAction
}
