/*
 * Orbit intent step that checks an amount against the minimum claim limit and the state's
 * maxAmountValue, then writes the error into amountError, or null to clear it.
 */
package claim.ui

import currency.Currency
import com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel
import java.math.BigDecimal
import money.exceptions.MinAmountException
import money.exceptions.SameClassException
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ValidateAmountAction(
    private val viewModel: ClaimTransactionViewModel,
    private val amount: BigDecimal,
) : suspend (SimpleSyntax<ClaimTransactionViewState, Any>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ClaimTransactionViewState, Any>) {

        // The minimum check runs first, so an amount below the limit reports MinAmountException
        // even if it is also above the maximum. Values equal to either bound pass, because both
        // comparisons are strict.
        val amountError = when {
            amount < ClaimTransactionViewModel.SMALL_CLAIM_LIMIT -> {
                MinAmountException(
                    Currency.LSTAR,
                    viewModel.amountFormatter.format(
                        ClaimTransactionViewModel.SMALL_CLAIM_LIMIT,
                        6
                    ),
                    ClaimTransactionViewModel.SMALL_CLAIM_LIMIT
                )
            }

            // maxAmountValue defaults to zero, so until it is set, any amount at or above the
            // limit yields SameClassException.
            amount > scope.state.maxAmountValue -> {
                SameClassException()
            }

            else -> null
        }

        scope.reduce { state.copy(amountError = amountError) }
    }
}
