package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce
import paywall.PaywallChooseCharacterState
import paywall2.PaywallCharacterItem
import result.ActivateResult
import results.FlowBuilders

internal class OnStateReadyFunction(
    private val viewModel: PaywallChooseCharacterViewModel
) : Function1<PaywallChooseCharacterState, Unit> {

    override fun invoke(
        it: PaywallChooseCharacterState
    ) {
        // The state argument is never read. Settings and characters come from the repositories.
        collectLatestIn(viewModel) {
            viewModel.analyticsUseCase.logEvent(
                "welcome_paywall", mapOf("inapp" to false)
            )
            // This block is launched only after the analytics event has been logged.
            collectLatestIn(viewModel) {
                FlowBuilders.resultFlow {
                    val characters = viewModel.charactersRepository.getCharacters()
                    val settings = viewModel.settingsRepository.getSettings()
                    // Settings go into state before the list is built, separately from the list
                    // result.
                    reduce { state.copy(settings = settings) }
                    val list = viewModel.characterListBuilder.build(characters, settings)
                    // Only the first two characters are shown; the second one starts selected.
                    list.take(2).mapIndexed { index, character ->
                        PaywallCharacterItem(character, index == 1)
                    }
                }.collect { result ->
                    when (result) {
                        is ActivateResult.Loading -> reduce { state.copy(isProgress = result.isLoading) }
                        is ActivateResult.Success -> reduce(ProductsReducer(result))
                        is ActivateResult.Failure -> Unit
                    }
                }
            }
            collectLatestIn(viewModel, ListenTransactionCoroutine(viewModel))
        }
    }
}
