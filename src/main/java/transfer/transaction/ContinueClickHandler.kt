/*
 * Turns a continue click into an Orbit intent that runs ContinueClickAction against the same view
 * model.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class ContinueClickHandler(
    private val viewModel: TransferTransactionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.intent { ContinueClickAction(viewModel)(this) }
    }
}
