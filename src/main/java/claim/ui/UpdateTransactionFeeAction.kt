/*
 * Orbit intent step that refreshes the on-screen fee from the current amount text. A positive
 * resolved amount gets a calculated fee, which is stored both as display text and as a number.
 */
package claim.ui

import swap.SwapAmount
import com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel
import java.math.BigDecimal
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class UpdateTransactionFeeAction(
    private val viewModel: ClaimTransactionViewModel,
) : suspend (SimpleSyntax<ClaimTransactionViewState, Any>) -> Unit {

    override suspend fun invoke(scope: SimpleSyntax<ClaimTransactionViewState, Any>) {
        val claimAmount = viewModel.resolveClaimAmount(scope.state.amount)
        // Zero and negative amounts both go to the else branch, where fee keeps whatever value the
        // state held before.
        if (claimAmount > BigDecimal.ZERO) {
            val fee = viewModel.getClaimFee.calculate(claimAmount)

            scope.reduce {
                state.copy(
                    transactionFee = SwapAmount.StarAmount(
                        // fee formatted with 6 decimal places
                        viewModel.amountFormatter.format(
                            fee,
                            6
                        )
                    ),
                    fee = fee,
                )
            }
        } else {
            // no positive amount yet: show the fee as a percentage
            scope.reduce {
                // 0.05 * 100f gives 5.0, so this reads "5.0", or "5,0" in default locales that use
                // a comma as the decimal separator.
                state.copy(transactionFee = SwapAmount.PercentAmount("%.1f".format(0.05 * 100f)))
            }
        }
    }
}
