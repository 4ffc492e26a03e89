/*
 * Gives one character card a composable invoke that passes the item and click callback straight to
 * CharacterItem.
 */
package app.paywall.choose

import androidx.compose.runtime.Composable
import paywall2.PaywallCharacterItem

internal
class CharacterGridItemContent(
    private val item: PaywallCharacterItem,
    private val onItemClick: (PaywallCharacterItem) -> Unit
) {
    @Composable
    operator fun invoke() {
        CharacterItem(this.item, this.onItemClick)
    }
}
