package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import orbit.syntax.b

class ContinueClickRef(
    private val viewModel: TopUpWalletViewModel
) : () -> Unit {
    /**
     * Builds a new ContinueClickSuspendLambda on each click and passes it to b with the view
     * model.
     */
    override fun invoke() {
        b(viewModel, ContinueClickSuspendLambda(viewModel = viewModel))
    }
}
