/*
 * Fills the amount input with the state's maximum amount, passed through filterDigitsAndDots and
 * then handed to the view model's amount change handler.
 */
package claim.ui

import app.util.filterDigitsAndDots
import com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Applies the maximum available claim amount to the input field.
 */
class MaxClickCoroutine(
        private val viewModel: ClaimTransactionViewModel
) : suspend (SimpleSyntax<ClaimTransactionViewState, Any>) -> Unit {

  override suspend fun invoke(scope: SimpleSyntax<ClaimTransactionViewState, Any>) {
    // Only the filtered text reaches onAmountChange, never the raw maxAmount.
    val amount = scope.state.maxAmount.filterDigitsAndDots()
    viewModel.onAmountChange(amount)
  }
}
