/*
 * Starts one Orbit intent running CopyToClipboardAction, which copies the state's public key, on
 * each call.
 */
package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class CopyToClipboardRef(
    private val viewModel: TopUpWalletViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.intent(CopyToClipboardAction(viewModel = viewModel))
    }
}
