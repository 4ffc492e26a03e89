/*
 * Buys a character by wrapping the nft identifier in a request model and sending it through
 * CharacterApi, returning the API's response as is; any exception from the call reaches the
 * caller.
 */
package app.wallet3

import com.example.englishapp.feature.wallet.data.model.request.CharacterPurchasedRequestModel
import com.example.englishapp.feature.wallet.data.model.response.market.CharacterPurchasedResponseModel

import app.wallet.api.CharacterApi

internal class CharacterPurchaseDataSourceImpl(
    val api: CharacterApi
) : CharacterPurchaseDataSource {

    override suspend fun purchaseCharacter(nft: String): CharacterPurchasedResponseModel {
        val model = CharacterPurchasedRequestModel(nft)
        return api.purchaseCharacter(model)
    }
}
