/*
 * Orbit intent body that copies the key held in the screen state to the clipboard through the view
 * model's copier.
 */
package app.wallet.secretkey

import wallet4.WalletAction
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class OnCopyToClipboardLambda(
    private val viewModel: WalletSecretKeyViewModel,
) : suspend (SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>) {
        // The send-open analytics event is logged before the copy, for every screen type except
        // WalletSettings.
        if (store.state.screenType != WalletAction.WalletSettings) {
            viewModel.walletAnalyticsInteractor.logSendOpen()
        }
        val value = store.state.key
        viewModel.copyPublicKeyToClipboard.copyToClipboard(value)
    }
}
