/*
 * Declares a suspending loader of the purchase summary for a character.
 */
package app.character.purchase

import character.Character
import purchaseinfo.PurchaseCharacterInfo

interface PurchaseCharacterInfoProvider {

    suspend fun loadPurchaseInfo(character: Character): PurchaseCharacterInfo
}
