package claim.ui

import org.orbitmvi.orbit.syntax.simple.intent

/**
 * Whatever its argument, each call starts the same ClaimClickCoroutine intent as a claim click.
 */
internal class AmountChangedHandler(private val fragment: ClaimTransactionFragment) :
    (k0.u0_2) -> Unit {
    override fun invoke(state: k0.u0_2) {
        fragment.viewModel.let { viewModel ->
            viewModel.intent(transformer = ClaimClickCoroutine(viewModel))
        }
    }
}
