/*
 * Declares a suspending character purchase that returns a string result.
 */
package app.character.purchase

import character.Character

interface PurchaseCharacterOperation {

    suspend fun purchase(character: Character, includedBuyerPayTxFee: Boolean): String
}
