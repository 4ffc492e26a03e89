package app.ui.feedback

import app.navigation.ScreenActions
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel
import kotlinx.coroutines.launch
import learning2.LearningWordsState
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class CardSwipedKnownAction(
    viewModel: LearningWordsViewModel
) : AppAction<LearningWordsViewModel, LearningWordsState, LearningWordsEffect> {
    override suspend fun LearningWordsViewModel.invoke(data: StoreScope<LearningWordsState>) {
        // Reduced first so the following checks read the updated state.
        data.reduce {
            state.copy(
                knownWordList = state.knownWordList.plus(state.wordList[state.currentIndex]),
                resetState = 1
            )
        }

        val knownWord = data.state.knownWordList.firstOrNull()
        // Fire-and-forget: runs in a separate scope and runCatching swallows failures, so the
        // swipe never waits on the network.
        dispatcherProvider.scope().launch {
            runCatching {
                knownWord?.id?.let { repository.api.remote.markKnown(it) }
            }
        }

        // On the last card the session ends: back navigation when nothing was unknown, otherwise
        // the end-training screen.
        if (data.state.currentIndex < data.state.wordList.lastIndex) {
            data.reduce {
                state.copy(
                    currentIndex = state.currentIndex + 1
                )
            }
        } else {
            if (data.state.unknownWordList.isEmpty())
                dataProvider.navigateBack()
            else
                dataProvider.navigate(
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
