/*
 * Turns a back press into one Orbit intent running TopUpWalletBackPressedCollector on the view
 * model.
 */
package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class BackPressedRef(
    private val viewModel: TopUpWalletViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.intent(TopUpWalletBackPressedCollector())
    }
}
