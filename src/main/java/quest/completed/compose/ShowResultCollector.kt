/*
 * Starts the coin animation only while the result is shown; otherwise state is left unchanged.
 */
package quest.completed.compose

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<QuestCompletedViewState, QuestCompletedEvents>.showResultCollector() = when {
    state.isShowResult -> reduce { state.copy(isAnimateCoin = true) }
    else -> Unit
}
