/*
 * Exposes a MutableStateFlow read-only, delegating everything except collect, which wraps each
 * collection between the controller's subscribe and unsubscribe calls.
 */
package app.flow.subscription

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RefCountStateFlow<T>(
    flow: MutableStateFlow<T>,
    private val subscription: SubscriptionController,
) : StateFlow<T> by flow
{

    private val upstream: StateFlow<T> = flow

    // Stays subscribed for as long as a collector is active.
    override suspend fun collect(collector: FlowCollector<T>): Nothing
    {
        try
        {
            subscription.subscribe()
            upstream.collect(collector)
        }
        finally
        {
            // Runs on cancellation or failure, since StateFlow collect never returns normally.
            subscription.unsubscribe()
        }
    }

}
