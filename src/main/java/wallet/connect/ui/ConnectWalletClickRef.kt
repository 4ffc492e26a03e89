/*
 * Turns a no-argument click callback into an intent that runs OnConnectWalletClickJob on the given
 * view model.
 */
package wallet.connect.ui

import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class ConnectWalletClickRef(
    private val model: ConnectWalletViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.intent(OnConnectWalletClickJob(model))
    }
}
