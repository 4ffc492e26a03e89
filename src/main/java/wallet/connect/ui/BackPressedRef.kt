package wallet.connect.ui

import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import orbit.syntax.collectLatestIn

class BackPressedRef(
    private val model: ConnectWalletViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Each back press hands a new OnBackPressedCoroutine to collectLatestIn.
        model.collectLatestIn(OnBackPressedCoroutine(model))
    }
}
