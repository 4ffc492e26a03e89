/*
 * Removes market characters whose rarity appears in the remote filter's exclusion list. If
 * fetching the filter throws, the error is logged and the list is returned unfiltered.
 */
package app.character.purchase

import logging.Logger
import com.example.englishapp.feature.market.data.model.RemoteConfigMarketFilterModel
import com.example.englishapp.feature.wallet.data.model.response.market.MarketCharacterResponseModel
import market.filter.MarketFilterProvider

/**
 * Character filter use case implementation.
 * Filters characters based on remote config settings.
 */
class CharacterFilterUseCase(
    private val remoteConfigMarketRepository: MarketFilterProvider
) : CharacterListFilter {

    override suspend fun filterCharacters(
        list: List<MarketCharacterResponseModel>
    ): List<MarketCharacterResponseModel> {
        val filterResult: Result<RemoteConfigMarketFilterModel?> =
            runCatching { remoteConfigMarketRepository.getMarketFilter() }
        filterResult.onFailure {
            Logger.error(it)
        }
        // A null filter is treated like a failure: no filtering is applied.
        val filter = filterResult.getOrNull() ?: return list

        return list.filter { character ->
            val rarity = character.properties?.rarity
            // A null exclusion list excludes nothing.
            val excludeRarity = filter.excludeRarity ?: emptyList()
            // A character with null properties has null rarity and is kept unless the exclusion
            // list contains null.
            !excludeRarity.contains(rarity)
        }
    }
}
