package app.flow.subscription

import bb0.b1_2

interface SubscriptionController
{

    val state : b1_2<SubscriptionState>

    // RefCountStateFlow calls subscribe once per collector and unsubscribe when that collector
    // stops.
    suspend fun subscribe()
    suspend fun unsubscribe()

}
