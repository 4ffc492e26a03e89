/*
 * Implements TransactionRequester by launching each wallet operation in the app-wide coroutine
 * scope and returning an id at once, before the work has run. runTransactionAndWait builds a
 * RunTransactionLambda as the first step and passes the caller's function as the second step to
 * runTransaction.
 */
package app.transaction.requester

import dispatchers.DispatcherProvider
import app.platform.PlatformApi
import app.wallet.eventbus.WalletEventBus
import app.wallet.model.WalletOperation
import kotlinx.coroutines.launch
import profile2.ProfileUseCase
import wallet3.WalletCoreApi
import wallet3.WalletDataSource

class TransactionRequester2(
    internal val walletRepository: WalletCoreApi,
    internal val dispatcherProvider: DispatcherProvider,
    internal val walletTransactionEventBus: WalletEventBus,
    internal val androidServices: PlatformApi,
    internal val solanaRepository: WalletDataSource,
    internal val profileService: ProfileUseCase,
) : TransactionRequester {
    override fun runTransaction(
        operation: WalletOperation,
        function: suspend () -> Unit,
        function1: suspend () -> Unit,
    ): String? {
        // The id is created before the launch, so the caller receives it while the launched work
        // may still be pending.
        val uuid = androidServices.randomUuid()
        dispatcherProvider.appScope().launch { RunTransactionWithRollback(this@TransactionRequester2, uuid, operation, function, function1).invoke() }
        return uuid
    }

    override suspend fun runTransactionAndWait(
        operation: WalletOperation,
        function: suspend () -> Unit,
        isWithCreds: Boolean,
    ): String? {
        val lambdaOperation = RunTransactionLambda(this, isWithCreds)
        return runTransaction(operation, lambdaOperation::invoke, function)
    }
}
