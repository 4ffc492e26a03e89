/*
 * Declares a suspending filter that narrows a list of market character response models.
 */
package app.character.purchase

import com.example.englishapp.feature.wallet.data.model.response.market.MarketCharacterResponseModel

interface CharacterListFilter {

    suspend fun filterCharacters(apiModels: List<MarketCharacterResponseModel>): List<MarketCharacterResponseModel>
}
