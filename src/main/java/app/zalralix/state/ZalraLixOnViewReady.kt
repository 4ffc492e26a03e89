/*
 * Builds the currency screen state in two reductions. First it copies the selected currency from
 * the view model argument. It then waits for the first wallet balance value and stores both
 * amounts as formatted strings.
 */
package app.zalralix.state

import com.example.englishapp.feature.wallet.currency.select.view.ZalraLixCurrencyViewModel
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class ZalraLixOnViewReady(
    private val viewModel: ZalraLixCurrencyViewModel,
) {
    suspend fun invoke(store: SimpleSyntax<ZalraLixCurrencyViewState, ViewEvent>) {
        // The currency is set before the balance wait, so it appears even if no balance arrives.
        store.reduce {
            val selectedCurrency = viewModel.selectArgument.value.value
            state.copy(
                selectedCurrency = selectedCurrency,
            )
        }

        // first() suspends until the flow emits once, then stops collecting.
        val action = viewModel.listenWalletBalanceUseCase.observeBalance(forceUpdate = false).first()
        store.reduce {
            state.copy(
                lstarAmount = viewModel.amountFormatter.format(action.lstarAmount, 0),
                usdcAmount = viewModel.amountFormatter.format(action.usdcAmount, 2),
            )
        }
    }
}
