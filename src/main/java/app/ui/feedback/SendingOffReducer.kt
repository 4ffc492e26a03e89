/*
 * Reducer object that returns a copy of LearningWordsState with isSentMessage false; onSentMessage
 * applies it after the delay.
 */
package app.ui.feedback

import learning2.LearningWordsState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SendingOffReducer : (SimpleContext<LearningWordsState>) -> LearningWordsState {
    override fun invoke(context: SimpleContext<LearningWordsState>): LearningWordsState =
        context.state.copy(isSentMessage = false)
}
