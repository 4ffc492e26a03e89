/*
 * A no-argument callback that starts an Orbit intent on the view model, which runs a new
 * OnCopyToClipboardLambda for it.
 */
package app.wallet.secretkey

import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class CopyToClipboardClickRef(
    private val viewModel: WalletSecretKeyViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.intent(OnCopyToClipboardLambda(viewModel))
    }
}
