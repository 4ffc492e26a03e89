/*
 * Keeps the latest event per id in one lazily created state flow: publishing stores an id's entry
 * as unread, marking read rewrites existing entries, and listeners watch that same flow through a
 * filtering view.
 */
package app.wallet.eventbus

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class WalletTransactionEventBus : WalletEventBus {

    private val store = lazy {
        MutableStateFlow(mapOf<String, ReadValue<TransactionEventModel>>())
    }

    override fun listen(excludeRead: Boolean): TransactionEventFlow {
        return TransactionEventFlow(
            upstream = store.value,
            excludeRead = excludeRead
        )
    }

    override suspend fun publish(event: TransactionEventModel) {
        // Publishing an id that is already stored replaces its entry and resets it to unread.
        store.value.update {
            it.plus(
                event.id to ReadValue<TransactionEventModel>(
                    value = event,
                    isRead = false
                )
            )
        }
    }

    override suspend fun markRead(ids: List<String>) {
        store.value.update {
            val newMap = it.toMutableMap()
            for (id in ids) {
                // Ids with no stored event are skipped, so unknown ids add nothing to the map.
                it[id]?.let { value ->
                    newMap.put(id, ReadValue(value = value.value, isRead = true))
                }
            }
            newMap
        }
    }
}
