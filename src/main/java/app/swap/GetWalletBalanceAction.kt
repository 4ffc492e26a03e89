/*
 * Loads balances into the swap state in two separate tries. First comes the SOL balance, scaled by
 * 1e-9. Then the wallet balance's first emission is applied and the pay amount is reset to "1".
 */
package app.swap

import logging.Logger
import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel
import java.math.BigDecimal
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import orbit.syntax.StoreScope
import orbit.syntax.reduce

internal suspend fun getWalletBalanceAction(
    stateHolder: StoreScope<SwapTransactionViewState, Any>,
    viewModel: SwapTransactionViewModel
) {
    runCatching {
        // A null result throws at !!, and this runCatching drops the error without logging,
        // leaving solBalance unchanged. The double goes to BigDecimal as text, so its printed
        // decimal form is kept.
        val solBalance = viewModel.solBalanceInteractor.updateSolBalance()!! * 1e-9
        stateHolder.reduce {
            state.copy(
                solBalance = BigDecimal(
                    solBalance.toString(),
                ),
            )
        }
    }

    coroutineScope {
        runCatching {
            val walletBalanceDto = viewModel.listenWalletBalance
                .observeBalance(forceUpdate = false)
                .first()

            stateHolder.reduce { viewModel.applyWalletBalance(state, walletBalanceDto) }

            // Runs only if the balance was read and applied, since an earlier throw skips to
            // onFailure.
            viewModel.onPayAmountChange("1", true)
        }.onFailure { Logger.error(it) }
    }
}
