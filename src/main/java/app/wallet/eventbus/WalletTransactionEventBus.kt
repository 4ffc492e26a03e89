package app.wallet.eventbus

import app.wallet.model.WalletOperation

/**
 * Marking goes by id only, so repeated events in the list are harmless.
 */
suspend fun WalletEventBus.markAllRead(list: List<TransactionEventModel>) = markRead(
    list.map { it.id }
)

/**
 * Publishes a processing event, runs [block], then publishes the outcome.
 * On failure a failed event carrying the exception is published and the exception is rethrown.
 */
suspend fun WalletEventBus.withEvent(
    id: String,
    type: WalletOperation,
    block: suspend () -> Unit
) {
    try {
        publish(
            TransactionEventModel(
                id = id,
                type = type,
                status = WalletOperationStatus.PROCESSING,
                error = null
            )
        )
        block()
        publish(
            TransactionEventModel(
                id = id,
                type = type
            )
        )
    } catch (e: Exception) {
        publish(
            TransactionEventModel(
                id = id,
                type = type,
                status = WalletOperationStatus.FAILED,
                error = e
            )
        )
        // Rethrow so the caller still sees the failure after listeners got the FAILED event.
        throw e
    }
}
