/*
 * A function object over a view state that ignores the state and forwards every invocation to the
 * view model's onClaimClick.
 */
package claim.ui

import com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel

class ClaimClickHandler(
    val viewModel: ClaimTransactionViewModel
) : (ClaimTransactionViewState) -> Unit {

    override fun invoke(state: ClaimTransactionViewState) {
        viewModel.onClaimClick()
    }
}
