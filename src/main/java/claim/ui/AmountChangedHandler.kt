/*
 * Keyboard-action callback for the claim screen: it ignores the action scope and submits a
 * ClaimClickCoroutine intent on the fragment's view model.
 */
package claim.ui

import androidx.compose.foundation.text.KeyboardActionScope
import org.orbitmvi.orbit.syntax.simple.intent

internal class AmountChangedHandler(private val fragment: ClaimTransactionFragment) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(state: KeyboardActionScope) {
        fragment.viewModel.let { viewModel ->
            viewModel.intent(transformer = ClaimClickCoroutine(viewModel))
        }
    }
}
