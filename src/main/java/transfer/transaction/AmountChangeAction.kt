/*
 * Stores a newly typed transfer amount as raw text in the view state, then asks the view model to
 * check it against the maximum.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AmountChangeAction(
    private val viewModel: TransferTransactionViewModel,
    private val amount: String,
) {
    suspend operator fun invoke(syntax: SimpleSyntax<SendTokenFromWalletViewState, TransferUiEvent>) = with(syntax) {
        // Stored unvalidated, so the field keeps whatever text was typed.
        reduce { state.copy(amount = amount) }
        // Re-validate the entered amount in a separate intent
        viewModel.checkMaxAmount(amount)
    }
}
