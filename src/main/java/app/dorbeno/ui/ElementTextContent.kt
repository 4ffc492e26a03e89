/*
 * Holds two texts and a modifier so a composable lambda can later render them through
 * EmptyStateView.
 */
package app.dorbeno.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ElementTextContent(private val primaryText: String, private val secondaryText: String, private val modifier: Modifier) : @Composable () -> Unit {

    @Composable
    public override fun invoke() {
        EmptyStateView(primaryText, secondaryText, modifier)
    }
}
