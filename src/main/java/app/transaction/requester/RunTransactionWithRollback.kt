/*
 * Runs a wallet operation through the event bus under transactionId, passing onFailure as the
 * block given to withEvent. onSuccess runs in finally whether or not that call throws.
 */
package app.transaction.requester

import timber.log.Timber

import android.util.Log
import app.wallet.eventbus.withEvent
import app.wallet.model.WalletOperation

class RunTransactionWithRollback(
    private val requester: TransactionRequester2,
    private val transactionId: String,
    private val request: WalletOperation,
    private val onSuccess: suspend () -> Unit,
    private val onFailure: suspend () -> Unit,
) {

    suspend fun invoke() {
        // runCatching catches any exception here, including cancellation, so nothing is rethrown
        // and failures are only logged.
        val result = runCatching {
            try {
                requester.walletTransactionEventBus.withEvent(transactionId, request) {
                    onFailure()
                }
            } finally {
                // Runs whether or not the transaction call threw
                onSuccess()
            }
        }

        result.onFailure { exception ->
            val logger = Timber.Forest
            logger.tag("LMS")
            logger.e(Log.getStackTraceString(exception))
        }
    }
}
