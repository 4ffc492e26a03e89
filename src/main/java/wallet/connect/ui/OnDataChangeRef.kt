package wallet.connect.ui

import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import orbit.syntax.collectIn

class OnDataChangeRef(private val model: ConnectWalletViewModel) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Each text change starts an OnDataChangeJob through collectIn, unlike the click handlers.
        model.collectIn(OnDataChangeJob(value))
    }
}
