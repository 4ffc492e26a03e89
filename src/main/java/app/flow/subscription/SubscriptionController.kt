/*
 * Contract for a subscription that callers start, stop and observe.
 */
package app.flow.subscription

import kotlinx.coroutines.flow.StateFlow

interface SubscriptionController
{

    val state : StateFlow<SubscriptionState>

    suspend fun subscribe()
    suspend fun unsubscribe()

}
