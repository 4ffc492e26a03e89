/*
 * Orbit intent body run when the current word is marked as unknown. It adds one to the unknown
 * count and the index, queues the word for training and copies the count to totalCount. It
 * finishes after 7 unknown words or at the end of the list, logging an analytics event; otherwise
 * it speaks the next word, then launches server sync.
 */
package app.welcome.training

import app.welcome.state2.TrainingWordInWelcomeState
import app.welcome.state2.WelcomeAction
import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

fun chooseWordAsUnknownEffect(viewModel: TrainingWordInWelcomeViewModel): suspend SimpleSyntax<TrainingWordInWelcomeState, WelcomeAction>.() -> Unit = {
    reduce {
        // The index inside copy is read from the state before the increment, so the word just
        // answered is queued; currentIndex must be below wordInWelcome.size here.
        state.copy(
            wordAsUnknown = state.wordAsUnknown + 1,
            currentIndex = state.currentIndex + 1,
            wordsToTraining = state.wordsToTraining + state.wordInWelcome[state.currentIndex]
        )
    }

    viewModel.intent(
        transformer = { collectProgressUpdate() }
    )

    viewModel.totalCount = state.wordAsUnknown

    if (state.wordAsUnknown == 7 || state.currentIndex == state.wordInWelcome.size) {
        // Among the finish paths shown, only this one logs the vocabulary finish event.
        viewModel.analyticsUseCase.logEvent(
            "welcome_screen_vocabular_finish", mapOf(
                "finish_type" to "finish"
            )
        )
        viewModel.intent(
            transformer = finishTrainingEffect(viewModel)
        )
    } else {
        viewModel.intent(
            transformer = { speakWord(viewModel) }
        )
    }

    viewModel.intent(
        transformer = { collectServerSync(viewModel) }
    )
}
