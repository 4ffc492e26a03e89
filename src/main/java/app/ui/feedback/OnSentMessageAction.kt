/*
 * Shows a sent-message flag in LearningWordsState, then clears it after a 1500 ms suspension,
 * using two reducers.
 */
package app.ui.feedback

import learning2.LearningWordsState
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<LearningWordsState, Any>.onSentMessage() {
    reduce(SendingOnReducer)

    // отметка об отправке держится 1,5 секунды
    delay(1500)
    reduce(SendingOffReducer)
}
