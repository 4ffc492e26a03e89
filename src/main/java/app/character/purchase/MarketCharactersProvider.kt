/*
 * Declares a suspending source of the characters listed on the market.
 */
package app.character.purchase

import com.example.englishapp.feature.wallet.data.model.response.market.MarketCharacterResponseModel

interface MarketCharactersProvider {

    suspend fun fetchMarketCharacters(): List<MarketCharacterResponseModel>
}
