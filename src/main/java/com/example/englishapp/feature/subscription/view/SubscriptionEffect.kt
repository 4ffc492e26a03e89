/*
 * One-off effects posted to the view: back navigation or error text.
 */
package com.example.englishapp.feature.subscription.view

sealed interface SubscriptionEffect {
    object NavigateBack : SubscriptionEffect
    data class SubscriptionError(val error: String) : SubscriptionEffect
}
