/*
 * Contract for the paywall purchase flow. onCharacterClick returns purchase info or null when the
 * flow stops early, and that info is then passed to onPurchaseClick and trackPurchase.
 */
package paywall.purchase

import app.wallet2.WalletEntryPoint
import app.wallet4.MarketNftRangeAnalyticsModel
import character.Character
import purchaseinfo.PurchaseCharacterInfo

interface PurchaseHandler {
    suspend fun onCharacterClick(
        character: Character,
        walletEntryType: WalletEntryPoint,
    ): PurchaseCharacterInfo?

    suspend fun onPurchaseClick(character: Character, purchaseCharacterInfo: PurchaseCharacterInfo?)
    fun trackPaywallShown()
    fun trackPurchase(purchaseCharacterInfo: PurchaseCharacterInfo?)
    fun mapToCharacterModels(characters: List<Character>): ArrayList<MarketNftRangeAnalyticsModel>
}
