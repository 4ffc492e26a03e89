package transfer.transaction

import app.navigation.CryptoCurrencyScreen
import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import currency.Currency
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import rw.round
import app.wallet.model.getAmountFor
import ux.ResultListener
import vx.NavigationEvent
import vx.NavigationEventFactory
import java.math.RoundingMode

internal class CurrencyClickAction(private val viewModel: TransferTransactionViewModel) {
    suspend operator fun invoke(input: SimpleSyntax<SendTokenViewState, TransferUiEvent>) = with(input) {
        // The listener is registered before navigating, so the picker's result has a receiver.
        viewModel.navigator.setResultListener("result_key_select_crypto_currency", object : ResultListener {
            override fun onResult(data: Any) {
                (data as? Currency)?.also { crypto ->
                    viewModel.intent {
                        // Takes one balance snapshot rather than following later updates.
                        val balances = viewModel.listenWalletBalance.observeBalance(false).first()
                        val balance = getAmountFor(balances, crypto)
                        // Only the display value is truncated to two decimals (1.239 shows as
                        // 1.23); maxAmountValue keeps full precision.
                        val formattedValue = viewModel.amountFormatter.format(balance.round(2, RoundingMode.DOWN))
                        reduce {
                            state.copy(
                                maxAmountValue = balance,
                                maxAmount = formattedValue,
                                currency = crypto
                            )
                        }
                        // Re-checks the amount already typed against the new maximum.
                        viewModel.intent(CheckMaxAmountCoroutine(viewModel, state.amount))
                    }
                }
                // Done is posted for every result, even when data is not a Currency.
                viewModel.intent { postSideEffect(TransferUiEvent.Done) }
            }
        })
        val currency: Currency = state.currency
        val navigationEvent: NavigationEvent<*> = NavigationEventFactory.create(CryptoCurrencyScreen(currency))
        viewModel.navigator.navigate(navigationEvent)
    }
}
