/*
 * A closed set of one-off paywall events: the loading, closed and dismissed signals carry nothing,
 * while the error, purchase-dialog and purchase-result events carry the throwable or the character
 * involved.
 */
package paywall

import character.Character

sealed interface PaywallEvent {
    object ShowLoading : PaywallEvent

    object ShowClosed : PaywallEvent

    object ShowDismissed : PaywallEvent

    data class ShowCommonErrorDialog(val error: Throwable) : PaywallEvent

    data class ShowPurchaseCharacterDialog(
        val character: Character,
        val price: String,
        val leftMoneyToBuy: String?,
        val hasEnoughMoney: Boolean
    ) : PaywallEvent

    data class ShowPurchaseResultSuccess(val character: Character) : PaywallEvent

    data class ShowPurchaseResultError(val character: Character) : PaywallEvent
}
