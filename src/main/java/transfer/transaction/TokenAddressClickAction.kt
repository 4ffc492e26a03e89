/*
 * Receives a tapped KeySource from the address list and sends an intent that runs
 * TokenAddressClickEffect with it and the view model.
 */
package transfer.transaction

import keys.KeySource
import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class TokenAddressClickAction(
    private val viewModel: TransferTransactionViewModel
) : (KeySource) -> Unit {
    override fun invoke(p1: KeySource) {
        viewModel.intent { TokenAddressClickEffect(p1, viewModel)(this) }
    }
}
