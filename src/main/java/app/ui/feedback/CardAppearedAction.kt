/*
 * When a card appears, plays its audio, but only while fewer than four words are in the unknown
 * list. The card is picked by the index passed in, not by the state's current index.
 */
package app.ui.feedback

import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel
import learning2.LearningWordsState
import orbit.syntax.StoreScope

class CardAppearedAction(
    private val index: Int,
    viewModel: LearningWordsViewModel
) : AppAction<LearningWordsViewModel, LearningWordsState, LearningWordsEffect> {
    override suspend fun LearningWordsViewModel.invoke(wordData: StoreScope<LearningWordsState, Any>) {
        if (wordData.state.unknownWordList.size < 4) {
            val word = wordData.state.wordList[index]
            resourceProvider.speak(word.audio ?: "", word.targetWord ?: "")
        }
    }
}
