/*
 * Applies the results of the character load to the purchase screen state. Loading results set the
 * progress flag, success results store the characters and the market config, and other results are
 * ignored. When created with shouldNotify true, each success also logs a market purchase-start
 * analytics event.
 */
package app.character.purchase2

import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import kotlinx.coroutines.flow.FlowCollector
import character.Character
import app.market.view.MarketViewConfigModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import result.ActivateResult

internal class ResultCollector(private val store: SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>, private val shouldNotify: Boolean, private val viewModel: PurchaseCharacterViewModel) : FlowCollector<ActivateResult<Pair<List<Character>, MarketViewConfigModel>>> {
    override suspend fun emit(value: ActivateResult<Pair<List<Character>, MarketViewConfigModel>>) {
        if (value is ActivateResult.Loading) {
            store.reduce {
                state.copy(isProgress = value.isLoading)
            }
            return
        }
        // Any other result kind leaves the state unchanged and logs nothing.
        if (value !is ActivateResult.Success) return
        val (charactersToShow, marketViewConfigModel) = value.value
        store.reduce {
            state.copy(
                characters = charactersToShow,
                marketViewConfigModel = marketViewConfigModel
            )
        }
        if (shouldNotify) {
            // The event uses the screen's entry-point key, the config's currencies and ranges, and
            // the newly stored characters mapped to priced entries.
            val from = viewModel.purchaseCharacterArgument.value.from
            viewModel.walletAnalyticsInteractor.logMarketStartPurchase(
                from.key,
                marketViewConfigModel.priceCurrency,
                marketViewConfigModel.rangeVisual,
                marketViewConfigModel.earnCurrency,
                marketViewConfigModel.rangeShow,
                PurchaseCharacterViewModel.toPricedCharacters(charactersToShow)
            )
        }
    }
}
