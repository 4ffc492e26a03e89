/*
 * When the lstar animation finishes, turns on the result-coin animation flag, which
 * resultFinishedCollector later clears.
 */
package quest.completed.compose

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<QuestCompletedViewState, QuestCompletedEvents>.lstarFinishedCollector() = reduce { state.copy(isAnimateResultCoin = true) }
