/*
 * Starts a purchase for the selected character from the paywall and sends each emitted result to
 * its own intent for loading, error or success handling. The characters list is read once, before
 * the flow starts.
 */
package app.paywall.choose

import app.wallet2.WalletEntryPoint
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import kotlinx.coroutines.flow.FlowCollector
import orbit.syntax.StoreScope
import org.orbitmvi.orbit.syntax.simple.intent
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent
import purchaseinfo.PurchaseCharacterInfo
import result.ActivateResult
import result.resultFlow

class CharacterClickCoroutine(
    private val viewModel: PaywallChooseCharacterViewModel
) {
    suspend fun StoreScope<PaywallChooseCharacterState, PaywallEvent>.onCharacterClick() {
        // With no selected character, nothing is requested.
        val selected = state.characters.firstOrNull { it.isSelected } ?: return
        val character = selected.character
        resultFlow {
            viewModel.purchaseDelegate.onCharacterClick(character, WalletEntryPoint.Paywall)
        }.collect(object : FlowCollector<ActivateResult<PurchaseCharacterInfo?>> {
            override suspend fun emit(value: ActivateResult<PurchaseCharacterInfo?>) {
                when (value) {
                    is ActivateResult.Loading ->
                        viewModel.intent(HandleProgressCoroutine(value.isLoading))
                    is ActivateResult.Failure ->
                        viewModel.intent(HandleErrorCoroutine(viewModel, value.error))
                    is ActivateResult.Success ->
                        viewModel.intent(HandleDataCoroutine(value.value, character, viewModel))
                }
            }
        })
    }
}
