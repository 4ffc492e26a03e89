package app.character.purchase2

import app.market.view.MarketViewConfigModel
import app.wallet.eventbus.TransactionEventModel
import character.Character
import purchaseinfo.PurchaseCharacterInfo

/**
 * The market's characters on sale, the price lookup of the one clicked, the market's view config and
 * the character purchases seen on the wallet's event bus.
 */
data class PurchaseCharacterViewState(
    val isProgress: Boolean = false,
    val characters: List<Character> = emptyList(),
    val purchaseCharacterInfo: PurchaseCharacterInfo? = null,
    val marketViewConfigModel: MarketViewConfigModel? = null,
    val transactions: List<TransactionEventModel> = emptyList(),
)
