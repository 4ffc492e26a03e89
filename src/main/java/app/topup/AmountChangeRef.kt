package app.topup

import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class AmountChangeRef(
    private val viewModel: TopUpWalletViewModel
) : (String) -> Unit {
    /**
     * Each edit goes to amountChangeCoroutine in an intent of its own. Unlike the click refs, it
     * gets no view model.
     */
    override fun invoke(amount: String) {
        viewModel.intent { amountChangeCoroutine(this, amount) }
    }
}
