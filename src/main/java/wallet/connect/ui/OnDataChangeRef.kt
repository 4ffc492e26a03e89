/*
 * Forwards each changed text value to the view model as an OnDataChangeJob intent.
 */
package wallet.connect.ui

import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class OnDataChangeRef(private val model: ConnectWalletViewModel) : Function1<String, Unit> {
    override fun invoke(value: String) {
        model.intent(OnDataChangeJob(value))
    }
}
