/*
 * Adapts a flow of nullable address sets into a flow that never emits null. Collecting it collects
 * the upstream and forwards each value, replacing every null with an empty set.
 */
package app.wallet.transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullSafeRecentAddressesFlow(private val upstream: Flow<Set<String>?>) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(NullSafeCollector(collector))
    }

    // Replaces a missing set with an empty one before passing it on.
    private class NullSafeCollector(
        private val collector: FlowCollector<Set<String>>,
    ) : FlowCollector<Set<String>?> {
        override suspend fun emit(value: Set<String>?) {
            collector.emit(value ?: emptySet())
        }
    }
}
