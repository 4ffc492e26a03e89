/*
 * Removes the last unknown word, decrements currentIndex and sets resetState to 3;
 * unstartWordClicked applies it.
 */
package app.ui.feedback

import learning2.LearningWordsState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object UnstartWordReducer : (SimpleContext<LearningWordsState>) -> LearningWordsState {
    override fun invoke(context: SimpleContext<LearningWordsState>): LearningWordsState {
        val state = context.state
        // Empty input yields an empty list, but currentIndex still decreases.
        val newList = state.unknownWordList.dropLast(1)
        return state.copy(
            unknownWordList = newList,
            currentIndex = state.currentIndex - 1,
            resetState = 3
        )
    }
}
