package app.character.purchase2

import app.navigation.ScreenActions
import result.ActivateResult
import result.resultFlow
import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import com.example.englishapp.feature.character.view.model.MarketCharacterUiModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Buys the character shown in the purchase dialog. On success it opens the event detail for the
 * returned data.
 */
internal suspend fun SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>.purchaseClickCoroutine(
    viewModel: PurchaseCharacterViewModel,
    character: MarketCharacterUiModel
) {
    resultFlow {
        val purchaseCharacterInfo = state.purchaseCharacterInfo
        // With no stored info, such as after a failed lookup, the purchase is made as non-instant.
        val canInstant = purchaseCharacterInfo?.isInstant ?: false
        viewModel.purchaseCharacter.purchase(character, canInstant)
    }
        .collect { activateResult ->
            when (activateResult) {
                is ActivateResult.ActivateResultLoading -> Unit

                is ActivateResult.ActivateResultSuccess -> viewModel.repository.navigateTo(
                    ScreenActions.openEventDetail(
                        activateResult.data,
                        false
                    )
                )

                is ActivateResult.ActivateResultFailure -> Unit
            }
        }
}
