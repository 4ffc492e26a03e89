/*
 * Contract for publishing wallet transaction events, listening to them and marking them read.
 */
package app.wallet.eventbus

interface WalletEventBus {
    fun listen(excludeRead: Boolean): TransactionEventFlow
    suspend fun publish(event: TransactionEventModel)

    suspend fun markRead(ids: List<String>)
}
