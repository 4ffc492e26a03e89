/*
 * Side effects of the top-up flow: dismiss, or browse to a URL.
 */
package app.topup

sealed interface TopUpWalletEvent {
    object Dismiss : TopUpWalletEvent
    data class Browse(
        val url: String
    ) : TopUpWalletEvent
}
