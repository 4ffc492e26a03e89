/*
 * A composable function object that renders CharacterPurchaseSection, passing the primary action
 * as onContinue and the secondary one as onBuy.
 */
package app.subscription.screen

import androidx.compose.runtime.Composable

internal class ActionsRecomposer(
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CharacterPurchaseSection(
            onContinue = onPrimary,
            onBuy = onSecondary
        )
    }
}
