/*
 * A no-argument callback that starts an Orbit intent on the view model with a new
 * OnBackupLateClickLambda on each call.
 */
package app.wallet.secretkey

import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class BackupLateClickRef(
    private val viewModel: WalletSecretKeyViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.intent(OnBackupLateClickLambda())
    }
}
