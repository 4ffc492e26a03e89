/*
 * Starts the choose-character screen once state is ready: it logs the paywall view, then starts
 * character loading and transaction listening in two separate collectLatestIn blocks.
 * observeCharacters fetches market characters and the market view config, stores the config, turns
 * the first two characters into grid items and maps the result flow into state: Loading sets
 * isProgress, Success goes through ProductsReducer, and Failure changes nothing.
 */
package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent
import paywall2.PaywallCharacterItem
import result.ActivateResult
import result.resultFlow

internal class OnStateReadyFunction(
    private val viewModel: PaywallChooseCharacterViewModel
) : Function1<PaywallChooseCharacterState, Unit> {

    /**
     * The state argument is never read; everything comes from the view model.
     */
    override fun invoke(
        it: PaywallChooseCharacterState
    ) {
        viewModel.collectLatestIn {
            // Logged before either nested block starts, always with inapp set to false.
            viewModel.analyticsUseCase.logEvent(
                "welcome_paywall", mapOf("inapp" to false)
            )
            viewModel.collectLatestIn {
                observeCharacters(viewModel)
            }
            viewModel.collectLatestIn { ListenTransactionCoroutine(viewModel)(this) }
        }
    }
}

/**
 * Loads the market characters and the market view config into state.
 */
internal suspend fun StoreScope<PaywallChooseCharacterState, PaywallEvent>.observeCharacters(
    viewModel: PaywallChooseCharacterViewModel
) {
    resultFlow {
        val characters = viewModel.getListOfCharactersByRarityForBuy.fetchMarketCharacters()
        val settings = viewModel.getMarketViewConfig()
        // The config is written into state before the characters are converted and emitted.
        reduce { state.copy(marketViewConfigModel = settings) }
        // With one character, that item is not selected, and with none the list is empty.
        val list = viewModel.characterConverter.convert(characters, settings)
        // Only the first two characters are shown; the second one starts selected.
        list.take(2).mapIndexed { index, character ->
            PaywallCharacterItem(character, index == 1)
        }
    }.collect { result ->
        when (result) {
            is ActivateResult.Loading -> reduce { state.copy(isProgress = result.isLoading) }
            is ActivateResult.Success -> reduce { ProductsReducer(result)(this) }
            is ActivateResult.Failure -> Unit
        }
    }
}
