/*
 * Runs the paywall purchase steps, using a wallet state loader, a purchase info provider, a
 * purchase operation and a result bus that every step uses for navigation. onCharacterClick checks
 * the wallet first. A missing wallet opens wallet creation, and a wallet whose hasSecretKey is
 * false opens wallet connection. Only when neither applies is purchase info loaded, and that info
 * is what onPurchaseClick and trackPurchase take. Neither track method records an event.
 * trackPaywallShown opens a profile chooser, and trackPurchase opens the top-up screen with the
 * rounded required amount.
 */
package paywall.purchase

import app.character.purchase.PurchaseCharacterInfoProvider
import app.character.purchase.PurchaseCharacterOperation
import app.model.type.ItemType
import app.navigation.ChooseProfileScreenFactory
import app.navigation.ConnectWalletScreenFactory
import app.navigation.TopUpWalletScreenFactory
import app.navigation.TransactionProgressScreenFactory
import app.navigation.WalletCreateScreen
import app.wallet2.WalletEntryPoint
import app.wallet2.WalletScreenType
import app.wallet4.MarketNftRangeAnalyticsModel
import app.wallet5.StateLoader
import character.Character
import rounding.DecimalRounding
import navigation.ResultBus
import purchaseinfo.PurchaseCharacterInfo
import result.ActivateResult
import result.resultFlow
import router.DeferredFactory
import screenevent.ScreenEvent
import topupwallet.TopUpSource
import java.math.RoundingMode

internal class PurchaseDelegate(
    private val getActiveWallet: StateLoader,
    private val getPurchaseCharacterInfo: PurchaseCharacterInfoProvider,
    private val purchaseCharacter: PurchaseCharacterOperation,
    private val eventTracker: ResultBus,
) : PurchaseHandler {
    override fun mapToCharacterModels(characters: List<Character>): ArrayList<MarketNftRangeAnalyticsModel> {
        return ArrayList(characters.map {
            // Characters with no properties or no rarity are reported with rarity 0.
            val rarity = it.properties?.rarity ?: 0
            MarketNftRangeAnalyticsModel(rarity = rarity, min = it.dailyMin, max = it.dailyMax)
        })
    }

    override fun trackPaywallShown() {
        eventTracker.navigateTo(DeferredFactory.create(creator = ChooseProfileScreenFactory(null, 0)))
    }

    override fun trackPurchase(purchaseCharacterInfo: PurchaseCharacterInfo?) {
        // When the info or its requiredAmount is null, budget stays null and the top-up screen
        // opens without an amount. Otherwise the amount is rounded with RoundingMode.CEILING, so
        // it never rounds down.
        val budget = purchaseCharacterInfo?.requiredAmount?.toBigDecimal()?.let {
            DecimalRounding.round(it, 0, RoundingMode.CEILING)
        }
        eventTracker.navigateTo(DeferredFactory.create(clearContainer = false, creator = TopUpWalletScreenFactory(TopUpSource.Paywall, budget)))
    }

    override suspend fun onPurchaseClick(
        character: Character,
        purchaseCharacterInfo: PurchaseCharacterInfo?,
    ) {
        // collect suspends until the purchase flow completes, so this method returns only after
        // every emitted result has been handled.
        resultFlow {
            // Only an explicit true needPayFee marks the purchase as discounted; null info or a
            // null flag counts as not discounted.
            val isDiscounted = purchaseCharacterInfo?.needPayFee == true
            purchaseCharacter.purchase(character, isDiscounted)
        }.collect { result ->
            // Only a successful purchase opens the event detail; other states are ignored.
            when (result) {
                is ActivateResult.Success -> {
                    eventTracker.navigateTo(
                        DeferredFactory.create(
                            clearContainer = false,
                            creator = TransactionProgressScreenFactory(result.value, false)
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
        val walletInfo = getActiveWallet.loadState()
        // A null wallet state stops the flow here and returns null, so the caller gets no purchase
        // info to pass on.
        if (walletInfo == null) {
            eventTracker.navigateTo(ScreenEvent.create(WalletCreateScreen(walletEntryType, WalletScreenType.Common)))
            return null
        }
        // The comparison with false stops only on an explicit false.
        if (walletInfo.hasSecretKey == false) {
            eventTracker.navigateTo(ScreenEvent.create(ConnectWalletScreenFactory(ItemType.ItemTypeThree, true, false)))
            return null
        }
        // The provider's result is returned as is, so null can also come from here, not only from
        // the wallet checks.
        return getPurchaseCharacterInfo.loadPurchaseInfo(character = character)
    }
}
