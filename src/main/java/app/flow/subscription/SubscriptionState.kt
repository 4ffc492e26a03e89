/*
 * The two states published by SubscriptionController's state flow.
 */
package app.flow.subscription

enum class SubscriptionState
{
    Unsubscribed,
    Subscribed
}
