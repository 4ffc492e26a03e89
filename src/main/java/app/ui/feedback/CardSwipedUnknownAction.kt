package app.ui.feedback

import app.navigation.ScreenActions
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel
import kotlinx.coroutines.launch
import learning2.LearningWordsState
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class CardSwipedUnknownAction(
    viewModel: LearningWordsViewModel
) : AppAction<LearningWordsViewModel, LearningWordsState, LearningWordsEffect> {

    override suspend fun LearningWordsViewModel.invoke(data: StoreScope<LearningWordsState>) {
        data.reduce {
            state.copy(
                unknownWordList = state.unknownWordList.plus(state.wordList[state.currentIndex]),
                resetState = 2
            )
        }

        // Mirrors the unknown-word count after the word was added above.
        pendingCount = data.state.unknownWordList.size

        val unknownWord = data.state.unknownWordList.firstOrNull()
        // Same fire-and-forget remote call as for known words; errors are discarded by
        // runCatching.
        dispatcherProvider.scope().launch {
            runCatching {
                unknownWord?.id?.let { sessionRepository.api.remote.markUnknown(it) }
            }
        }

        // Session stops at 4 unknown words or the last card; e.g. a third unknown word on card 5
        // of 10 advances, a fourth ends.
        if (data.state.unknownWordList.size < 4 && data.state.currentIndex < data.state.wordList.lastIndex) {
            data.reduce {
                state.copy(
                    currentIndex = state.currentIndex + 1
                )
            }
        } else {
            if (data.state.unknownWordList.isEmpty())
                dataProvider.navigateBack()
            else
                dataProvider.replaceScreen(
                    ScreenActions.openBrilaZo(
                        state.setName,
                        data.state.setId,
                        data.state.unknownWordList,
                        state.sessionWords,
                        state.cup,
                        state.isRetry
                    )
                )

        }
    }
}
