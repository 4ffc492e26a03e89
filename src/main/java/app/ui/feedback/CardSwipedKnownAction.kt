/*
 * Handles a swipe that marks the current card as known. It adds the word to state, reports it as
 * completed in the background, and then moves to the next card or, after the last card, either
 * exits or opens training. The reduce calls run in order, so each later read of data.state sees
 * the earlier change.
 */
package app.ui.feedback

import app.navigation.TrainingWordsScreenFactory
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel
import kotlinx.coroutines.launch
import learning2.LearningWordsState
import orbit.syntax.StoreScope
import router.DeferredFactory
import repository.QuantumRepositoryImpl
import orbit.syntax.reduce

class CardSwipedKnownAction(
    viewModel: LearningWordsViewModel
) : AppAction<LearningWordsViewModel, LearningWordsState, LearningWordsEffect> {
    override suspend fun LearningWordsViewModel.invoke(data: StoreScope<LearningWordsState, Any>) {
        data.reduce {
            state.copy(
                knownWordList = state.knownWordList.plus(state.wordList[state.currentIndex]),
                resetState = 1
            )
        }

        // This is read after the reduce, so the last known word is the one just added.
        val knownWord = data.state.knownWordList.lastOrNull()
        dispatcherProvider.appScope().launch {
            // The call runs on the app scope, apart from this action, and runCatching swallows any
            // exception it throws.
            runCatching {
                knownWord?.id?.let { (repository.api as QuantumRepositoryImpl).api.completeWord(it) }
            }
        }

        // Example: with five words the indices run from 0 to 4, so at currentIndex 4 there is no
        // next card and the else branch runs.
        if (data.state.currentIndex < data.state.wordList.lastIndex) {
            data.reduce {
                state.copy(
                    currentIndex = state.currentIndex + 1
                )
            }
        } else {
            // After the last card, an empty unknown list exits the screen; otherwise training
            // opens through navigateTo, while the unknown-swipe path replaces the screen instead.
            if (data.state.unknownWordList.isEmpty())
                dataProvider.exit()
            else
                dataProvider.navigateTo(
                    DeferredFactory.create(creator = TrainingWordsScreenFactory(
                        state.title,
                        data.state.setId,
                        data.state.unknownWordList,
                        state.allList,
                        state.cupResponse,
                        state.finished
                    ))
                )
        }
    }
}
