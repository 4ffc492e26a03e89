/*
 * Transfers an amount from the wallet's own public key to an address. It passes a Transfer
 * operation and a work block to runTransactionAndWait on the IO dispatcher. The block calls
 * prepareSwap with the same currency, address and amount, then logs the amount, and the result is
 * whatever the requester returns.
 */
package app.wallet.transfer

import app.transaction.requester.TransactionRequester
import app.wallet.model.WalletOperation
import app.wallet4.WalletAnalyticsLogger
import currency.Currency
import dispatchers.DispatcherProvider
import wallet3.WalletCoreApi
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class TransferTransactionUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val walletAnalyticsInteractor: WalletAnalyticsLogger,
    private val walletRepository: WalletCoreApi,
    private val transactionRequester: TransactionRequester,
) : TransferService {

    override suspend fun transfer(currency: Currency, address: String, amount: BigDecimal): String? = withContext(dispatcherProvider.io) {
        // Throws IllegalStateException before any request is made if there are no wallet settings
        // or no public key.
        val from = checkNotNull(walletRepository.getWalletSettings()?.publicKey)
        transactionRequester.runTransactionAndWait(
            WalletOperation.Transfer(
                from = from,
                to = address,
                amount = amount,
                currency = currency,
            ),
            {
                try {
                    walletRepository.prepareSwap(currency, address, amount)
                } catch (e: Throwable) {
                    // A failure from prepareSwap is logged with its message, or an empty string
                    // when there is none, and then rethrown. This means logAmountConfirm runs only
                    // when prepareSwap succeeds.
                    walletAnalyticsInteractor.logTokenCopy(
                        e.localizedMessage ?: ""
                    )
                    throw e
                }

                walletAnalyticsInteractor.logAmountConfirm(amount, currency)
            },
            false,
        )
    }
}
