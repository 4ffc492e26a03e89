/*
 * Models a subscription state: idle, or an error carrying a string.
 */
package app.subscription4

sealed interface SubscriptionState {
    object Idle : SubscriptionState
    data class SubscriptionError(val error: String) : SubscriptionState
}
