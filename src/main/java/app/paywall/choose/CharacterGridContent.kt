package app.paywall.choose

import e0.p0_2
import paywall.PaywallChooseCharacterState
import paywall2.PaywallCharacterItem

internal
class CharacterGridContent(
    private val state: PaywallChooseCharacterState,
    private val onItemClick: (PaywallCharacterItem) -> Unit,
    private val changed: Int
) : Function1<p0_2, Unit> {
    /**
     * Adds one entry per character, in list order. An empty list adds none. Every entry uses the
     * same constant -1081933731 and differs only by its item.
     */
    override fun invoke(scope: p0_2) {
        val iterator = state.characters.iterator()
        val changed1 = changed
        val onItemClick = onItemClick
        while (iterator.hasNext()) {
            val item = iterator.next()
            scope.b(
                null,
                null,
                null,
                w0.b_2.c(
                    -1081933731,
                    CharacterGridItemContent(item, onItemClick, changed1),
                    true
                )
            )
        }
    }
}
