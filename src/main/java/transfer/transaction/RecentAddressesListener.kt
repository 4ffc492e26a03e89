/*
 * Watches recent wallet addresses from the view model's interactor and maps each to a
 * KeySource.Other holding the full address and its shortened form.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import keys.KeySource
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription

internal class RecentAddressesListener(
    private val viewModel: TransferTransactionViewModel,
) {
    suspend operator fun invoke(syntax: SimpleSyntax<SendTokenFromWalletViewState, TransferUiEvent>) = with(syntax) {
        // Orbit runs this block only while the container has subscribers, restarting the
        // collection on each new subscription.
        repeatOnSubscription {
            viewModel.recentWalletAddressesInteractor.get().collect { addresses ->
                SetAddressesAction(addresses.map { addressItem ->
                    KeySource
                        .Other(
                            addressItem,
                            viewModel.walletFormatter.shortenKey(addressItem))
                })
            }
        }
    }
}
