package app.paywall.choose

import app.wallet2.WalletEntryPoint
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import kotlinx.coroutines.flow.FlowCollector
import orbit.syntax.StoreScope
import orbit.syntax.intent
import paywall.PaywallChooseCharacterState
import result.ActivateResult
import result.resultFlow

class CharacterClickCoroutine(
    private val viewModel: PaywallChooseCharacterViewModel
) {
    /**
     * Starts a purchase for the selected character and sends each loading, failure or success
     * result to its own intent.
     */
    suspend fun StoreScope<PaywallChooseCharacterState, PaywallChooseCharacterEffect>.onCharacterClick() {
        // With no selected character, the click does nothing.
        val selected = state.characters.firstOrNull { it.isSelected } ?: return
        val character = selected.character
        resultFlow {
            // The character is captured before the flow starts, so success is reported for it even
            // if the selection changes meanwhile.
            viewModel.purchaseDelegate.onCharacterClick(character, WalletEntryPoint.Paywall)
        }.collect(object : FlowCollector<ActivateResult> {
            override suspend fun emit(value: ActivateResult) {
                when (value) {
                    is ActivateResult.ActivateResultLoading ->
                        viewModel.intent(HandleProgressCoroutine(value.inProgress))
                    is ActivateResult.ActivateResultFailure ->
                        viewModel.intent(HandleErrorCoroutine(viewModel, value.error))
                    is ActivateResult.ActivateResultSuccess ->
                        viewModel.intent(HandleDataCoroutine(value.info, character, viewModel))
                }
            }
        })
    }
}
