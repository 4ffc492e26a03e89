/*
 * Handles a swipe that marks the current card as unknown. It adds the word to the unknown list,
 * stores the list size in pendingCount, starts the word in the background, and then either moves
 * to the next card or ends the round. The round ends when four words are unknown or the last card
 * is reached, and training then replaces this screen.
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

class CardSwipedUnknownAction(
    viewModel: LearningWordsViewModel
) : AppAction<LearningWordsViewModel, LearningWordsState, LearningWordsEffect> {

    override suspend fun LearningWordsViewModel.invoke(data: StoreScope<LearningWordsState, Any>) {
        data.reduce {
            state.copy(
                unknownWordList = state.unknownWordList.plus(state.wordList[state.currentIndex]),
                resetState = 2
            )
        }

        // The size is read after the reduce, so it counts the word just added.
        pendingCount = data.state.unknownWordList.size

        val unknownWord = data.state.unknownWordList.lastOrNull()
        dispatcherProvider.appScope().launch {
            runCatching {
                // This uses sessionRepository, not the repository used on the known path;
                // runCatching swallows any failure.
                unknownWord?.id?.let { (sessionRepository.api as QuantumRepositoryImpl).api.startWord(it) }
            }
        }

        // Example: the third unknown word gives a size of 3, so the next card shows; the fourth
        // makes the size 4 and ends the round even if cards remain.
        if (data.state.unknownWordList.size < 4 && data.state.currentIndex < data.state.wordList.lastIndex) {
            data.reduce {
                state.copy(
                    currentIndex = state.currentIndex + 1
                )
            }
        } else {
            if (data.state.unknownWordList.isEmpty())
                dataProvider.exit()
            else
                dataProvider.replaceScreen(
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
