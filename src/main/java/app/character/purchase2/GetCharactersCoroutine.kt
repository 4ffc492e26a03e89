/*
 * Loads the market characters and the market view config, and converts the characters using that
 * config. The resulting loading and success states feed into ResultCollector on the calling store.
 */
package app.character.purchase2

import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import result.resultFlow

internal suspend fun SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>.getCharacters(viewModel: PurchaseCharacterViewModel, shouldNotify: Boolean) {
    resultFlow {
        // The config is loaded once and used both for the conversion and the result
        val marketViewConfigModel = viewModel.getMarketViewConfig.invoke()
        Pair(
            first = viewModel.characterConverter.convert(viewModel.getListOfCharactersByRarityForBuy.fetchMarketCharacters(), marketViewConfigModel),
            second = marketViewConfigModel
        )
    }.collect(ResultCollector(this, shouldNotify, viewModel))
}
