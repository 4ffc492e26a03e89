/*
 * Function object that forwards each text change to the view model's onAmountChange, passing the
 * string unchanged.
 */
package claim.ui

import com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel

internal class OnAmountChangeRef(private val viewModel: ClaimTransactionViewModel) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.onAmountChange(p1)
    }
}
