/*
 * A composable function object that draws a CloseButton, with the modifier and click handler both
 * fixed at construction.
 */
package app.subscription.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SubscriptionScreenRecomposer(
    private val onClick: () -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CloseButton(modifier = modifier, onClick = onClick)
    }
}
