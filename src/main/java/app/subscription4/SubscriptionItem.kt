/*
 * Pairs two integer values, icon and title, as one immutable item.
 */
package app.subscription4

data class SubscriptionItem(
    val icon: Int,
    val title: Int
)
