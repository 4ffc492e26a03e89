package app.paywall.choose

import orbit.syntax.StoreScope
import orbit.syntax.reduce
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent
import paywall2.PaywallCharacterItem

/**
 * Keeps a single selection: entries equal to item are selected and all others cleared, so if none
 * match, nothing is selected.
 */
internal suspend fun StoreScope<PaywallChooseCharacterState, PaywallEvent>.ItemClickCoroutine(item: PaywallCharacterItem) {
    // The new list is built from the current state before reducing.
    val characters = state.characters.map { characterItem ->
        characterItem.copy(isSelected = characterItem == item)
    }
    reduce {
        state.copy(
            characters = characters,
        )
    }
}
