/*
 * Turns a back press into an Orbit intent on the view model that runs TransferBackPressedAction.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class BackPressedHandler(
    private val viewModel: TransferTransactionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.intent { TransferBackPressedAction()(this) }
    }
}
