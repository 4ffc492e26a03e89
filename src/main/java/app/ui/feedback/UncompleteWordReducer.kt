/*
 * Removes the last known word, steps currentIndex back by one and sets resetState to 3.
 */
package app.ui.feedback

import learning2.LearningWordsState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object UncompleteWordReducer : (SimpleContext<LearningWordsState>) -> LearningWordsState {
    override fun invoke(context: SimpleContext<LearningWordsState>): LearningWordsState {
        val state = context.state
        // On an empty list this stays empty, yet currentIndex still drops.
        val newList = state.knownWordList.dropLast(1)
        return state.copy(
            knownWordList = newList,
            currentIndex = state.currentIndex - 1,
            resetState = 3
        )
    }
}
