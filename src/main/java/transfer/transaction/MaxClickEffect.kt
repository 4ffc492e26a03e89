/*
 * Fills the amount field with the maximum: reads maxAmount from the current state, cleans it with
 * filterDigitsAndDots and hands it to AmountChangeAction through a new blocking intent, the same
 * path typed input takes.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import app.util.filterDigitsAndDots
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.blockingIntent

class MaxClickEffect(
    private val viewModel: TransferTransactionViewModel
) {
    operator fun <SE : Any> invoke(syntax: SimpleSyntax<SendTokenFromWalletViewState, SE>) {
        val amount = syntax.state.maxAmount.filterDigitsAndDots()
        viewModel.blockingIntent { AmountChangeAction(viewModel, amount)(this) }
    }
}
