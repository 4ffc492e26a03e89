/*
 * Casts each emitted value to a collection of transaction events, keeps only market character
 * purchases and forwards that list to the wrapped collector.
 */
package app.paywall.choose

import app.wallet.eventbus.TransactionEventModel
import app.wallet.model.WalletOperation
import kotlinx.coroutines.flow.FlowCollector

class FilterPurchasableCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        collector.emit(
            (value as Collection<TransactionEventModel>).filter {
                it.type is WalletOperation.PurchaseMarketCharacter
            } as T
        )
    }
}
