/*
 * Contract for starting wallet operations, with a suspending variant taking a withSupport flag and
 * a non-suspending one taking success and failure callbacks.
 */
package app.transaction.requester

import app.wallet.model.WalletOperation

interface TransactionRequester {

    suspend fun runTransactionAndWait(
        request: WalletOperation,
        onSuccess: suspend () -> Unit,
        withSupport: Boolean,
    ): String?

    fun runTransaction(
        request: WalletOperation,
        onSuccess: suspend () -> Unit,
        onFailure: suspend () -> Unit,
    ): String?
}
