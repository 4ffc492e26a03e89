package app.paywall.choose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import paywall.PaywallChooseCharacterState
import paywall2.PaywallCharacterItem

internal
class CharacterGridContent(
    private val state: PaywallChooseCharacterState,
    private val onItemClick: (PaywallCharacterItem) -> Unit
) : (LazyGridScope) -> Unit {
    /**
     * Adds one entry per character, in list order. An empty list adds none.
     */
    override fun invoke(scope: LazyGridScope) {
        scope.items(state.characters) { item ->
            CharacterGridItemContent(item, onItemClick)()
        }
    }
}
