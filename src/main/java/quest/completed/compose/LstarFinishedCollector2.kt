/*
 * Store extension that switches isAnimateLstar on and leaves every other state field unchanged.
 */
package quest.completed.compose

import orbit.syntax.StoreScope
import orbit.syntax.reduce

class LstarFinishedCollector2 {

    suspend fun StoreScope<QuestCompletedViewState, QuestCompletedEvents>.invoke() {
        reduce { state.copy(isAnimateLstar = true) }
    }
}
