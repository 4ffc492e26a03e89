/*
 * Handles a character purchase request for the paywall screen: when purchase info is present, it
 * stores that info in state, asks the view to show the purchase dialog with the price and
 * shortfall, and logs an analytics event for the start of the purchase. It runs as an Orbit intent
 * body on the store. Its nested reducer swaps in only the new purchase info and keeps every other
 * state field.
 */
package app.paywall.choose

import character.Character
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent
import purchaseinfo.PurchaseCharacterInfo

class HandleDataCoroutine(
    val purchaseInfo: PurchaseCharacterInfo?,
    val character: Character,
    val viewModel: PaywallChooseCharacterViewModel
) : suspend (SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>) {
        // A null purchaseInfo ends the call with no state change, no event and no log.
        purchaseInfo ?: return
        val marketViewConfigModel = store.state.marketViewConfigModel
        // Collects the character of every item currently on screen; the analytics call maps these
        // to character models.
        val ids = store.state.characters.map { it.character }

        store.reduce(SetRequestReducer(purchaseInfo))
        store.postSideEffect(
            PaywallEvent.ShowPurchaseCharacterDialog(
                character = character,
                price = purchaseInfo.requiredAmount,
                leftMoneyToBuy = purchaseInfo.missingAmount,
                hasEnoughMoney = purchaseInfo.hasEnoughBalance,
            ),
        )
        viewModel.walletAnalyticsInteractor.logMarketStartCryptoPurchase(
            purchaseInfo.hasEnoughBalance,
            purchaseInfo.character.id,
            purchaseInfo.character.properties?.rarity ?: 0,
            purchaseInfo.character.price,
            purchaseInfo.character.priceCurrency,
            marketViewConfigModel?.priceCurrency,
            marketViewConfigModel?.rangeVisual,
            marketViewConfigModel?.earnCurrency,
            purchaseInfo.character.rangeType,
            viewModel.purchaseDelegate.mapToCharacterModels(ids)
        )
    }

    class SetRequestReducer(
        val info: PurchaseCharacterInfo
    ) : (SimpleContext<PaywallChooseCharacterState>) -> PaywallChooseCharacterState {
        override fun invoke(
            scope: SimpleContext<PaywallChooseCharacterState>
        ): PaywallChooseCharacterState {
            return scope.state.copy(purchaseCharacterInfo = info)
        }
    }
}
