/*
 * Runs Google sign-in for backup restore as an Orbit intent. It asks the view model for the
 * account's Drive access state, then either repairs access or moves on to the key lookup.
 */
package wallet.connect.ui

import app.wallet5.AccountAccessState
import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

internal class LoginGoogleCoroutine(private val model: ConnectWalletViewModel) : suspend (SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>) -> Unit {

    override suspend operator fun invoke(scope : SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>){
        with(model) {
            val driveState = checkGoogleAccountForBackup()
            val googleDelegate = this.googleDelegate

            when (driveState) {
                is AccountAccessState.NoAccount -> {
                    // The callback posts a new LoginGoogleCoroutine, so the access state is
                    // checked again after sign-in; the permission branch retries the same way.
                    googleDelegate.signIn(driveState.scopes.toTypedArray()) {
                        intent(transformer = LoginGoogleCoroutine(this))
                    }
                }

                is AccountAccessState.RequiredPermission -> {
                    googleDelegate.requestPermission(driveState.scopes.toTypedArray()) {
                        intent(transformer = LoginGoogleCoroutine(this))
                    }
                }

                is AccountAccessState.Success -> {
                    // A missing email becomes an empty string, so the lookup still runs.
                    val mEmail = driveState.account.email ?: ""
                    intent(transformer = FindAndGetKeySuspend(this, mEmail))
                }
            }
        }
    }

}
