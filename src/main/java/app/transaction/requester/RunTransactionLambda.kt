/*
 * Reads the wallet public key, then runs a SOL balance update, a wallet balance update and, when
 * withSupport is set, a profile update.
 */
package app.transaction.requester

import kotlinx.coroutines.coroutineScope

class RunTransactionLambda(
    private val requester: TransactionRequester2,
    private val withSupport: Boolean,
) {
    suspend fun invoke() {
        // Fails with IllegalStateException if the settings or key are null, before any update
        // starts.
        val wallAddress = requester.walletRepository.getWalletSettings()
            ?.publicKey ?: error("Required value was null.")

        // Each coroutineScope waits for coroutines started inside it, so the updates finish one
        // after another.
        coroutineScope { UpdateSolBalanceCoroutine(requester, wallAddress)(this) }
        coroutineScope { UpdateWalletBalanceCoroutine(requester, wallAddress)(this) }

        if (withSupport) {
            coroutineScope { UpdateProfileCoroutine(requester)(this) }
        }
    }
}
