package app.character.purchase2

import character.Character

/**
 * Events that drive the purchase character dialogs.
 */
sealed interface PurchaseEvent {
    // Show purchase dialog for the character
    data class ShowPurchaseCharacterDialog(
        val character: Character,
        val price: String,
        val leftMoneyToBuy: String?,
        val hasEnoughMoney: Boolean
    ) : PurchaseEvent

    // Show error in dialog
    data class ShowCommonErrorDialog(val error: Throwable) : PurchaseEvent

    // Purchase succeeded
    data class ShowPurchaseResultSuccess(val character: Character) : PurchaseEvent

    // Purchase failed
    data class ShowPurchaseResultError(val character: Character) : PurchaseEvent

    // Dismiss dialog
    object DismissEvent : PurchaseEvent
}
