package app.zalralix.state

import com.example.englishapp.feature.wallet.currency.select.view.ZalraLixCurrencyViewModel
import kotlinx.coroutines.flow.first
import result.ActivateResult
import nb.suspendFlow
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class ZalraLixOnViewReady(
    private val viewModel: ZalraLixCurrencyViewModel,
) {
    suspend fun invoke(store: SimpleSyntax<ZalraLixCurrencyViewState, ZalraLixCurrencySideEffect>) {
        store.reduce {
            // The selected currency is set before the balance is requested, so it shows even if
            // the balance never arrives.
            val selectedCurrency = viewModel.selectArgument.value.selectedCurrency
            state.copy(
                selectedCurrency = selectedCurrency,
            )
        }

        suspendFlow {
            // first() takes only the first balance value from observeBalance, so later balance
            // changes do not update this screen.
            viewModel.listenWalletBalanceUseCase.observeBalance(force = false).first()
        }.collect { wallet ->
            // Only a successful balance result updates the amounts
            if (wallet is ActivateResult.Success) {
                val action = wallet.data
                store.reduce {
                    state.copy(
                        lstarAmount = viewModel.amountFormatter.formatAmount(action.lstarAmount),
                        usdcAmount = viewModel.amountFormatter.formatAmount(action.usdcAmount),
                    )
                }
            }
        }
    }
}
