/*
 * Declares a suspending conversion from market character responses, shaped by a view config, into
 * the app's Character list.
 */
package app.market.convert

import app.market.view.MarketViewConfigModel
import character.Character
import com.example.englishapp.feature.wallet.data.model.response.market.MarketCharacterResponseModel

interface CharacterConverter {
    suspend fun convert(list: List<MarketCharacterResponseModel>, config: MarketViewConfigModel): List<Character>
}
