/*
 * Describes the purchase sheet's content: a character offer with price strings and an
 * affordability flag, or an error.
 */
package paywall.purchase

import character.Character

internal sealed interface PurchaseSheetState {
    data class PurchaseCharacter(
        val character: Character,
        val price: String,
        val leftMoneyToBuy: String?,
        val hasEnoughMoney: Boolean
    ) : PurchaseSheetState

    data class CommonError(val error: Throwable) : PurchaseSheetState
}
