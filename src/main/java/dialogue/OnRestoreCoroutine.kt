/*
 * Resets hearts in the dialogue state to 3, keeping all other fields.
 */
package dialogue

import orbit.syntax.StoreScope
import orbit.syntax.reduce

internal suspend fun StoreScope<DialogueViewState, DialogueEvent>.onRestoreCoroutine() {
    reduce {
        state.copy(
            hearts = 3,
        )
    }
}
