/*
 * Wraps a flow so that each collection registers with the controller for as long as it runs.
 */
package app.flow.subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RefCountFlow<T>(private val upstream: Flow<T>, private val counter: SubscriptionController) :Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            counter.subscribe()
            upstream.collect(collector)
        } finally {
            // Runs on normal completion, on cancellation and on an upstream error alike.
            counter.unsubscribe()
        }
    }
}
