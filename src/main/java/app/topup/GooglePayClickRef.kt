package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import orbit.syntax.b

class GooglePayClickRef(
    private val viewModel: TopUpWalletViewModel
) : () -> Unit {
    /**
     * Builds a new GooglePaySelectAction on each call and passes it to b with the view model.
     */
    override fun invoke() {
        b(
            viewModel,
            GooglePaySelectAction(viewModel = viewModel)
        )
    }
}
