/*
 * Posts HiddenEvent as a one-off side effect; the click, end-listener and result-finished
 * collectors all use it.
 */
package quest.completed.compose

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<QuestCompletedViewState, QuestCompletedEvents>.hiddenCollector() = postSideEffect(QuestCompletedEvents.HiddenEvent)
