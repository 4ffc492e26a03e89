/*
 * Turns each upstream map of id-keyed events with read flags into a map of plain events,
 * optionally dropping read ones, by wrapping the downstream collector in a filtering collector.
 */
package app.wallet.eventbus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransactionEventFlow(
    private val upstream: Flow<Map<String, ReadValue<TransactionEventModel>>>,
    private val excludeRead: Boolean
) : Flow<Map<String, TransactionEventModel>> {

    class FilteringCollector(
        private val collector: FlowCollector<Map<String, TransactionEventModel>>,
        private val excludeRead: Boolean
    ) : FlowCollector<Map<String, ReadValue<TransactionEventModel>>> {
        override suspend fun emit(value: Map<String, ReadValue<TransactionEventModel>>) {
            collector.emit(
                value.mapNotNull { (key, value) ->
                    if (!(excludeRead && value.isRead)) key to value.value
                    else null
                }.toMap()
            )
        }
    }

    override suspend fun collect(collector: FlowCollector<Map<String, TransactionEventModel>>) {
        upstream.collect(FilteringCollector(collector, excludeRead))
    }
}
