/*
 * Click callback that starts an Orbit intent running ClaimClickCoroutine, the same intent
 * AmountChangedHandler submits on a keyboard action.
 */
package claim.ui

import com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class OnClaimClickRef(private val viewModel: ClaimTransactionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.intent(transformer = ClaimClickCoroutine(viewModel))
    }
}
