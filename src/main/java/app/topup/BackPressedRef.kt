package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import orbit.syntax.b

class BackPressedRef(
    private val viewModel: TopUpWalletViewModel
) : () -> Unit {
    /**
     * Builds a new TopUpWalletBackPressedCollector on each press. The collector receives no view
     * model.
     */
    override fun invoke() {
        b(viewModel, TopUpWalletBackPressedCollector())
    }
}
