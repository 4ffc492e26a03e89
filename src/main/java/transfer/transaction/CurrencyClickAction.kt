/*
 * Opens the crypto currency picker and passes it the current currency, after registering a
 * listener for the picked value. The listener is set before navigating so the picker's result has
 * a receiver. A Currency result runs CurrencyChangeAction in a new intent, and a Done side effect
 * is then posted.
 */
package transfer.transaction

import app.navigation.CryptoCurrencyScreen
import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import currency.Currency
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import com.github.terrakok.cicerone.ResultListener
import router.DeferredFactory

internal class CurrencyClickAction(private val viewModel: TransferTransactionViewModel) {
    suspend operator fun invoke(input: SimpleSyntax<SendTokenFromWalletViewState, TransferUiEvent>) = with(input) {
        viewModel.navigator.setResultListener("result_key_select_crypto_currency", object : ResultListener {
            override fun onResult(data: Any) {
                (data as? Currency)?.also { crypto ->
                    viewModel.intent { CurrencyChangeAction(viewModel, crypto)(this) }
                }
                // This runs whether or not data was a Currency, so every result posts Done,
                // including one that is ignored.
                viewModel.intent { postSideEffect(TransferUiEvent.Done) }
            }
        })
        val currency: Currency = state.currency
        val navigationEvent = DeferredFactory.create(clearContainer = false, creator = CryptoCurrencyScreen(currency))
        viewModel.navigator.navigateTo(navigationEvent)
    }
}
