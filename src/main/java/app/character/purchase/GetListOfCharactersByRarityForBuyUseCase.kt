package app.character.purchase

import dispatchers.DispatcherProvider
import app.wallet.solana.WalletApi
import com.example.englishapp.feature.wallet.data.model.response.market.MarketCharacterResponseModel
import kotlinx.coroutines.withContext

/**
 * Get list of characters by rarity for buying use case.
 * Fetches characters from the crypto repository and applies filtering.
 */
class GetListOfCharactersByRarityForBuyUseCase(
    private val cryptoRepository: WalletApi,
    private val dispatcherProvider: DispatcherProvider,
    private val characterFilter: CharacterListFilter
) : MarketCharactersProvider {

    override suspend fun fetchMarketCharacters(): List<MarketCharacterResponseModel> {
        // Both the fetch and the filter run on the io dispatcher. The filter may itself suspend to
        // read remote config, and it returns the full list if that fails.
        return withContext(dispatcherProvider.io) {
            // Fetch purchasable characters
            val allCharacters = cryptoRepository.fetchAccountInfo()
            
            // Apply the configured filter
            characterFilter.filterCharacters(allCharacters)
        }
    }
}
