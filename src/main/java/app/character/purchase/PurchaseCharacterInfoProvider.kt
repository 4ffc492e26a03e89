package app.character.purchase

import app.character.model.Character
import app.character.purchase.info.PurchaseCharacterInfo

/**
 * Builds the required and missing amounts and fee flag before buying.
 */
interface PurchaseCharacterInfoProvider {

    suspend fun loadPurchaseInfo(character: Character): PurchaseCharacterInfo
}
