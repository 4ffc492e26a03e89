/*
 * Narrows each batch of transaction events to character purchases and passes the result on as a
 * list.
 */
package app.character.purchase2

import kotlinx.coroutines.flow.FlowCollector
import app.wallet.eventbus.TransactionEventModel
import app.wallet.model.WalletOperation

class FilterPurchasesFlow(private val collector: FlowCollector<List<TransactionEventModel>>) :
    FlowCollector<Collection<TransactionEventModel>> {
    override suspend fun emit(value: Collection<TransactionEventModel>) {
        // An event is kept only if its type is a PurchaseMarketCharacter operation; an empty
        // result is still emitted downstream.
        collector.emit(value.filter { it.type is WalletOperation.PurchaseMarketCharacter })
    }
}
