package paywall.purchase

import app.character.purchase.PurchaseCharacterInfoProvider
import app.character.purchase.PurchaseCharacterOperation
import app.model.type.ItemType
import app.navigation.ScreenActions
import app.wallet2.WalletEntryPoint
import app.wallet4.MarketNftRange
import app.wallet5.StateLoader
import character.Character
import decimal.DecimalRounding
import events.ResultBus
import purchaseinfo.PurchaseCharacterInfo
import result.ActivateResult
import result.resultFlow
import topupwallet.TopUpSource
import java.math.RoundingMode

internal class PurchaseDelegate(
    private val getActiveWallet: StateLoader,
    private val getPurchaseCharacterInfo: PurchaseCharacterInfoProvider,
    private val purchaseCharacter: PurchaseCharacterOperation,
    private val eventTracker: ResultBus,
) : PurchaseHandler {
    override fun mapToCharacterModels(characters: List<Character>): ArrayList<MarketNftRange> {
        return ArrayList(characters.map {
            // Characters without properties or rarity get rarity 0.
            val rarity = it.properties?.rarity ?: 0
            MarketNftRange(rarity = rarity, min = it.minValue, max = it.maxValue)
        })
    }

    override fun trackPaywallShown() {
        eventTracker.post(ScreenActions.openProfile())
    }

    override fun trackPurchase(purchaseCharacterInfo: PurchaseCharacterInfo?) {
        // The price is rounded up to a whole number, so the budget is never below it. For example,
        // 4.2 becomes 5. With no info, the budget is null.
        val budget = purchaseCharacterInfo?.price?.let {
            DecimalRounding.round(it, 0, RoundingMode.CEILING)
        }
        eventTracker.post(ScreenActions.openPayment(TopUpSource.Paywall, budget))
    }

    override suspend fun onPurchaseClick(
        character: Character,
        purchaseCharacterInfo: PurchaseCharacterInfo?,
    ) {
        // collect suspends this call for as long as the flow emits.
        resultFlow {
            // Missing info and a null flag both count as not discounted.
            val isDiscounted = purchaseCharacterInfo?.isDiscounted == true
            purchaseCharacter(character, isDiscounted)
        }.collect { result ->
            // Only a successful purchase opens the event detail; other states are ignored.
            when (result) {
                is ActivateResult.Success -> {
                    eventTracker.post(
                        ScreenActions.openEventDetail(
                            id = result.value,
                            isCelebration = false
                        )
                    )
                }

                else -> {}
            }
        }
    }

    override suspend fun onCharacterClick(
        character: Character,
        walletEntryType: WalletEntryPoint,
    ): PurchaseCharacterInfo? {
        // The checks run in order. No wallet opens wallet entry, and a wallet without a secret key
        // opens key setup. Purchase info is loaded only after both checks pass.
        val walletInfo = getActiveWallet.loadState()
        if (walletInfo == null) {
            eventTracker.post(ScreenActions.openWalletEntry(entryPoint = walletEntryType))
            return null
        }
        // Compared with false, so only an explicit false redirects here.
        if (walletInfo.hasSecretKey == false) {
            eventTracker.post(ScreenActions.openSecretKey(ItemType.ItemTypeThree, true))
            return null
        }
        return getPurchaseCharacterInfo(character = character)
    }
}
