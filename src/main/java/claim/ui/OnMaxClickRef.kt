/*
 * Zero-argument callback that starts an Orbit intent running MaxClickCoroutine on the given view
 * model each time it is called.
 */
package claim.ui

import com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class OnMaxClickRef(private val viewModel: ClaimTransactionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.intent(transformer = MaxClickCoroutine(viewModel))
    }
}
