/*
 * Submits a transfer of the entered amount to the entered public key and, on success, opens the
 * transaction progress screen for the returned event id. It stops early if an amount error is
 * already set or the amount fails validation. It then records the key as a recent address, where a
 * failure is only logged and does not block the transfer, and collects the transfer's result flow.
 */
package transfer.transaction

import app.navigation.TransactionProgressScreenFactory
import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import result.ActivateResult
import result.resultFlow
import router.DeferredFactory
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import timber.log.Timber
import java.math.BigDecimal

internal class DoneTransferAction(val viewModel: TransferTransactionViewModel) {
    suspend operator fun invoke(input: SimpleSyntax<SendTokenFromWalletViewState, TransferUiEvent>): Unit = with(input) {
        fun checkAmount(validNumber: String): Result<BigDecimal> {
            return viewModel.numberValidator.validate(validNumber, 6)
        }

        if (state.amountInputError != null) return
        val amount =
            checkAmount(state.amount).apply {
                if (isFailure) {
                    reduce {
                        state.copy(
                            amountInputError = exceptionOrNull()
                        )
                    }
                    // This returns from invoke, not just from apply, so no transfer starts after a
                    // failed check and getOrThrow below never throws.
                    return
                }
            }.getOrThrow()

        runCatching {
            viewModel.recentWalletAddressesInteractor.addAddress(state.publicKey)
        }.onFailure { e ->
            Timber.e(e)
        }
        resultFlow {
            viewModel.transferTokens.transfer(state.currency, state.publicKey, amount)
        }.collect {
            when (it) {
                is ActivateResult.Success -> {
                    // A success with a null value navigates nowhere, and every other result is
                    // ignored.
                    it.value?.let { eventId ->
                        viewModel.navigator.navigateTo(DeferredFactory.create(clearContainer = false, creator = TransactionProgressScreenFactory(eventId, true)))
                    }
                }
                else -> Unit
            }
        }
    }
}
