package wallet.connect.ui

import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import orbit.syntax.StoreScope
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * Logs out of the current Google account and then starts the Google login
 * so that another account can be picked.
 */
class SwitchGoogleAccountCoroutine(
    private val model: ConnectWalletViewModel,
) : suspend (StoreScope<ConnectWalletViewState, ConnectWalletEffect>) -> Unit {
    override suspend fun invoke(storeScope: StoreScope<ConnectWalletViewState, ConnectWalletEffect>) {
        // A failing logout is ignored.
        runCatching { model.logoutFromGoogle.prepare() }

        // The login starts even when the logout above threw, so an account is always offered.
        model.intent(LoginGoogleCoroutine(model))
    }
}
