package app.character.purchase2

import app.navigation.TopUpWalletScreenFactory
import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import decimal.round
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import router.DeferredFactory
import topupwallet.TopUpSource
import java.math.RoundingMode

/**
 * Opens the wallet top-up for the sum the clicked character's purchase is short of, rounded up to
 * a whole number.
 */
internal class TopUpClickCoroutine(
    private val viewModel: PurchaseCharacterViewModel,
) : suspend (SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>) {
        val budget = store.state.purchaseCharacterInfo?.missingAmountValue?.round(0, RoundingMode.CEILING)
        viewModel.repository.navigateTo(
            DeferredFactory.create(clearContainer = false, creator = TopUpWalletScreenFactory(TopUpSource.NoEnoughMoney, budget))
        )
    }
}
