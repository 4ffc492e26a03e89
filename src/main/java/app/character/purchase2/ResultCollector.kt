package app.character.purchase2

import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import kotlinx.coroutines.flow.FlowCollector
import marketcharacter.Character
import app.market.view.MarketViewConfigModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import result.ActivateResult

/**
 * Turns activation results into view state. Loading and success are the only results handled; all
 * others are ignored.
 */
internal class ResultCollector(private val store: SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>, private val shouldNotify: Boolean, private val viewModel: PurchaseCharacterViewModel) : FlowCollector<ActivateResult<Pair<List<Character>, MarketViewConfigModel>>> {
    override suspend fun emit(value: ActivateResult<Pair<List<Character>, MarketViewConfigModel>>) {
        // A loading result only toggles the progress flag and returns, so it never replaces the
        // shown characters.
        if (value is ActivateResult.ActivateResultLoading) {
            store.reduce {
                state.copy(isProgress = value.isLoading)
            }
            return
        }
        // Any other result leaves state unchanged and sends no analytics.
        if (value !is ActivateResult.ActivateResultSuccess) return
        val (charactersToShow, marketViewConfigModel) = value.data
        store.reduce {
            state.copy(
                characters = charactersToShow,
                marketViewConfigModel = marketViewConfigModel
            )
        }
        // Analytics run only after the state holds the new list, and only when the caller asked
        // for them.
        if (shouldNotify) {
            val from = viewModel.purchaseCharacterArgument.value.from
            viewModel.walletAnalyticsInteractor.track(
                source = from.source,
                priceCurrency = marketViewConfigModel.priceCurrency,
                rangeVisual = marketViewConfigModel.rangeVisual,
                earnCurrency = marketViewConfigModel.earnCurrency,
                rangeShow = marketViewConfigModel.rangeShow,
                character = PurchaseCharacterViewModel.toPricedCharacters(charactersToShow)
            )
        }
    }
}
