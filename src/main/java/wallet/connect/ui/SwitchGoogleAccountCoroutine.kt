package wallet.connect.ui

import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn

/**
 * Logs out of the current Google account and then starts the Google login
 * so that another account can be picked.
 */
class SwitchGoogleAccountCoroutine(
    private val model: ConnectWalletViewModel,
) : suspend (StoreScope<ConnectWalletViewState, GameResultScreen>) -> Unit {
    override suspend fun invoke(storeScope: StoreScope<ConnectWalletViewState, GameResultScreen>) {
        // A failing logout is ignored.
        runCatching { model.logoutFromGoogle.prepare() }

        // The login starts even when the logout above threw, so an account is always offered.
        model.collectLatestIn(LoginGoogleCoroutine(model))
    }
}
