/*
 * Turns a done click into an Orbit intent that runs DoneTransferAction with the view model.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class DoneTransferClickHandler(
    private val viewModel: TransferTransactionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.intent { DoneTransferAction(viewModel)(this) }
    }
}
