package transfer.transaction

import app.wallet.model.getAmountFor
import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import currency.Currency
import decimal.round
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import java.math.RoundingMode

/**
 * Makes [crypto] the currency to send: its balance becomes the maximum amount. Run when the screen
 * is ready (USDC) and for the currency chosen in the picker.
 */
internal class CurrencyChangeAction(
    private val viewModel: TransferTransactionViewModel,
    private val crypto: Currency,
) {
    suspend operator fun invoke(input: SimpleSyntax<SendTokenFromWalletViewState, TransferUiEvent>) = with(input) {
        // Takes one balance snapshot rather than following later updates.
        val balances = viewModel.listenWalletBalance.observeBalance(false).first()
        val balance = balances.getAmountFor(crypto)
        // Only the display value is truncated to two decimals (1.239 shows as
        // 1.23); maxAmountValue keeps full precision.
        val formattedValue = viewModel.amountFormatter.format(balance.round(2, RoundingMode.DOWN), 2)
        reduce {
            state.copy(
                maxAmountValue = balance,
                maxAmount = formattedValue,
                currency = crypto
            )
        }
        // Re-checks the amount already typed against the new maximum.
        viewModel.checkMaxAmount(state.amount)
    }
}
