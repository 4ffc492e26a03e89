/*
 * Starts one Orbit intent running GooglePaySelectAction, which logs analytics and selects Google
 * Pay, per click.
 */
package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class GooglePayClickRef(
    private val viewModel: TopUpWalletViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.intent(GooglePaySelectAction(viewModel = viewModel))
    }
}
