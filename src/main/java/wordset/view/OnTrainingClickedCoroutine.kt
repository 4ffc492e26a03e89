/*
 * Handles a tap on a word set's training button, working from the current WordSetState in the
 * Orbit scope. It first checks the profile, which can stop the tap early. It then opens a screen
 * for the first non-empty word list in a fixed priority order. Finally it logs a start event whose
 * star rating comes from the set's completion percent.
 */
package wordset.view

import app.navigation.LearningWordsScreen
import app.navigation.NotEnoughEnergyScreenFactory
import app.navigation.TrainingWordsScreenFactory
import app.purchase.PopupSource
import com.example.englishapp.feature.wordset.set.view.WordsInWordSetViewModel
import dw.WordSetState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import profile.status.isEligible
import router.DeferredFactory

internal class OnTrainingClickedCoroutine(
    private val viewModel: WordsInWordSetViewModel,
) {
    suspend operator fun invoke(scope: SimpleSyntax<WordSetState, Any>) {
        val state = scope.state
        // With no profile loaded, the else branch returns, so nothing is opened or logged.
        when {
            // An eligible profile is sent to the not-enough-energy screen and returns at once, so
            // the analytics event is not logged either.
            state.profile != null && state.profile.isEligible -> {
                viewModel.navigator.navigateTo(DeferredFactory.create(clearContainer = false, creator = NotEnoughEnergyScreenFactory()))
                return
            }
            state.profile != null -> {
                // For any other profile the purchase popup may be shown; when it is, the tap ends
                // here, otherwise flow goes on to navigation.
                val showed = viewModel.visaExpiredDelegate.showPurchaseIfExpired(state.profile, PopupSource.Words)
                if (showed) return
            }
            else -> return
        }

        val set = state.wordSet
        val cydeLix = state.trainingWords
        val wordsLearning = state.learningWords
        val wordsFailed = state.failedWords
        // Only one branch runs: training words beat learning words, which beat failed words. When
        // all three are empty no screen opens, yet the event below is still logged.
        when {
            cydeLix.isNotEmpty() -> {
                viewModel.navigator.navigateTo(
                    DeferredFactory.create(creator = TrainingWordsScreenFactory(
                        set?.title.orEmpty(),
                        state.wordSetId,
                        cydeLix,
                        state.allWords,
                        set?.cups,
                        set?.completed,
                    ))
                )
            }
            wordsLearning.isNotEmpty() -> {
                viewModel.navigator.navigateTo(
                    DeferredFactory.create(
                        creator = LearningWordsScreen(
                            set?.title.orEmpty(),
                            state.wordSetId,
                            wordsLearning,
                            state.allWords,
                            set?.cups,
                            set?.completed,
                        ),
                    )
                )
            }
            wordsFailed.isNotEmpty() -> {
                viewModel.navigator.navigateTo(
                    DeferredFactory.create(creator = TrainingWordsScreenFactory(
                        set?.title.orEmpty(),
                        state.wordSetId,
                        wordsFailed,
                        state.allWords,
                        set?.cups,
                        set?.completed,
                    ))
                )
            }
        }

        // The event is skipped when no set is loaded, even if a screen was opened above.
        val wordSet = state.wordSet ?: return
        val wordSetStatus = wordSet.percentCompleted ?: 0
        val title = wordSet.title.orEmpty()
        viewModel.settings.analyticsUseCase.logEvent(
            "words_training_start",
            mapOf(
                "title" to title,
                "id" to state.wordSetId,
                "stars" to when {
                    // Stars by percent: 100 gives 3, 50–99 gives 2 and 5–49 gives 1, while a lower
                    // or missing percent (read as 0) gives 0; for example, 72 gives 2.
                    wordSetStatus == 100 -> 3
                    wordSetStatus >= 50 -> 2
                    wordSetStatus >= 5 -> 1
                    else -> 0
                },
            )
        )
    }
}
