/*
 * Drops every entry whose type is PurchaseMarketCharacter from each emitted transaction map and
 * forwards the rest to the downstream collector.
 */
package app.profile

import app.wallet.eventbus.TransactionEventModel
import app.wallet.model.WalletOperation
import kotlinx.coroutines.flow.FlowCollector

class FilterResultCollector<T>(
    private val downstream : FlowCollector<Map<String, TransactionEventModel>>
) : FlowCollector<T>{

    override suspend fun emit(value : T){
        val result = value as Map<String, TransactionEventModel>
        // linkedMapOf keeps the incoming entry order, so later first-match picks follow the source
        // order.
        val purchase = linkedMapOf<String, TransactionEventModel>()
        result.forEach {
            if (it.value.type !is WalletOperation.PurchaseMarketCharacter){
                purchase[it.key] = it.value
            }
        }
        downstream.emit(purchase)
    }
}
