package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import orbit.syntax.a

class AmountChangeRef(
    private val viewModel: TopUpWalletViewModel
) : (String) -> Unit {
    /**
     * Each edit goes to a new AmountChangeCoroutine through a, not b. Unlike the click refs, it
     * gets no view model.
     */
    override fun invoke(amount: String) {
        a(
            viewModel,
            AmountChangeCoroutine(amount = amount)
        )
    }
}
