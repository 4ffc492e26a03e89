package app.paywall.choose

import androidx.compose.runtime.Composable
import app.subscription.screen.CharacterPurchaseSection

internal
class ActionButtonsContent(
    private val onContinue: () -> Unit,
    private val onSelect: () -> Unit
) {
    /**
     * The common-character prompt: continue with a common character, or go back to choosing one.
     */
    @Composable
    operator fun invoke() {
        CharacterPurchaseSection(
            onContinue = onContinue,
            onBuy = onSelect
        )
    }
}
