/*
 * Starts the screen: launches one intent with RecentAddressesListener and another that sets the
 * currency to USDC through CurrencyChangeAction, then logs the transfer open event.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import currency.Currency
import org.orbitmvi.orbit.syntax.simple.intent

class ViewReadyEffect(
    private val viewModel: TransferTransactionViewModel
) {
    operator fun invoke() {
        viewModel.intent { RecentAddressesListener(viewModel)(this) }
        viewModel.intent { CurrencyChangeAction(viewModel, Currency.USDC)(this) }
        viewModel.walletAnalyticsInteractor.logTransferOpen()
    }
}
