/*
 * Abstraction for buying a character by its nft identifier, returning the purchase response.
 */
package app.wallet3

import com.example.englishapp.feature.wallet.data.model.response.market.CharacterPurchasedResponseModel

interface CharacterPurchaseDataSource {
    suspend fun purchaseCharacter(nft: String): CharacterPurchasedResponseModel
}
