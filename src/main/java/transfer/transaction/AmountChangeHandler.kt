/*
 * Forwards each amount text change to AmountChangeAction through an Orbit blocking intent, which
 * starts at once so typed text stays in step.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.blockingIntent

class AmountChangeHandler(
    private val viewModel: TransferTransactionViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.blockingIntent { AmountChangeAction(viewModel, p1)(this) }
    }
}
