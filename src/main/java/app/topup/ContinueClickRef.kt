/*
 * Each call starts one Orbit intent running ContinueClickSuspendLambda, which is given the same
 * view model it is launched on.
 */
package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class ContinueClickRef(
    private val viewModel: TopUpWalletViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.intent(ContinueClickSuspendLambda(viewModel = viewModel))
    }
}
