/*
 * Runs the actual character purchase inside an Orbit intent. On success it opens the transaction
 * progress screen with the purchase result, while Loading and Failure emissions are ignored.
 */
package app.character.purchase2

import app.navigation.TransactionProgressScreenFactory
import character.Character
import router.DeferredFactory
import result.ActivateResult
import result.resultFlow
import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Must be called from an intent block, because it reads state and uses the view model's repository
 * and purchase use case.
 */
internal suspend fun SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>.purchaseClickCoroutine(
    viewModel: PurchaseCharacterViewModel,
    character: Character
) {
    resultFlow {
        val purchaseCharacterInfo = state.purchaseCharacterInfo
        // The flag comes from the info cached by CharacterClickRef. When no info has been stored
        // yet, or needPayFee is null, it falls back to false.
        val canInstant = purchaseCharacterInfo?.needPayFee ?: false
        viewModel.purchaseCharacter.purchase(character, canInstant)
    }
        .collect { activateResult ->
            when (activateResult) {
                is ActivateResult.Loading -> Unit

                is ActivateResult.Success -> viewModel.repository.navigateTo(
                    DeferredFactory.create(clearContainer = false, creator = TransactionProgressScreenFactory(activateResult.value, false))
                )

                is ActivateResult.Failure -> Unit
            }
        }
}
