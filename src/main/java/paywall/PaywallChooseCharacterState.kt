/*
 * Immutable state for a paywall character picker; every field defaults to false, empty or null, so
 * an empty constructor gives the initial state.
 */
package paywall

import app.market.view.MarketViewConfigModel
import app.wallet.eventbus.TransactionEventModel
import paywall2.PaywallCharacterItem
import purchaseinfo.PurchaseCharacterInfo

data class PaywallChooseCharacterState(
    val isProgress: Boolean = false,
    val characters: List<PaywallCharacterItem> = emptyList(),
    val purchaseCharacterInfo: PurchaseCharacterInfo? = null,
    val marketViewConfigModel: MarketViewConfigModel? = null,
    val transactions: List<TransactionEventModel> = emptyList()
)
