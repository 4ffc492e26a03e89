/*
 * Reducer object that returns a state copy with isSentMessage true; onSentMessage applies it
 * first, before the 1500 ms delay.
 */
package app.ui.feedback

import learning2.LearningWordsState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SendingOnReducer : (SimpleContext<LearningWordsState>) -> LearningWordsState {
    override fun invoke(context: SimpleContext<LearningWordsState>): LearningWordsState =
        context.state.copy(isSentMessage = true)
}
