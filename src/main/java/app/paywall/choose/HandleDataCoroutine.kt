package app.paywall.choose

import character.Character
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent
import purchase.PurchaseCharacterInfo

/**
 * Handles a purchase-info result: stores it in state, asks the screen to show the purchase dialog,
 * then logs the start of the purchase.
 */
class HandleDataCoroutine(
    val purchaseInfo: PurchaseCharacterInfo?,
    val character: Character,
    val viewModel: PaywallChooseCharacterViewModel
) : suspend (SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>) {
        // Null info means nothing to buy: no state change, no dialog and no analytics event.
        purchaseInfo ?: return
        // Both values are read before the reduce below; that reduce only sets
        // purchaseCharacterInfo, so they stay the same either way.
        val marketViewConfigModel = store.state.marketViewConfigModel
        val ids = store.state.characters.map { it.character }

        // State holds the info before the dialog event is posted.
        store.reduce(SetRequestReducer(purchaseInfo))
        store.postSideEffect(
            PaywallEvent.ShowPurchaseCharacterDialog(
                character = character,
                characterPrice = purchaseInfo.price,
                leftMoneyToBuy = purchaseInfo.leftMoneyToBuy,
                isEnoughWallet = purchaseInfo.hasEnoughMoney,
            ),
        )
        viewModel.walletAnalyticsInteractor.logMarketStartCryptoPurchase(
            isEnoughWallet = purchaseInfo.hasEnoughMoney,
            dataForId = purchaseInfo.character.id,
            dataForRarityId = purchaseInfo.character.marketProperties?.rarity ?: 0,
            marketPrice = purchaseInfo.character.price,
            marketCurrency = purchaseInfo.character.currency,
            walletCurrency = marketViewConfigModel?.priceCurrency,
            rangeVisual = marketViewConfigModel?.rangeVisual,
            walletEarnCurrency = marketViewConfigModel?.earnCurrency,
            motionRange = purchaseInfo.character.rangeShow,
            motionIds = viewModel.purchaseDelegate.toAnalyticsIds(ids)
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
