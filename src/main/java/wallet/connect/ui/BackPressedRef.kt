/*
 * Turns a no-argument callback into an intent that runs OnBackPressedCoroutine on the given view
 * model.
 */
package wallet.connect.ui

import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class BackPressedRef(
    private val model: ConnectWalletViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.intent(OnBackPressedCoroutine(model))
    }
}
