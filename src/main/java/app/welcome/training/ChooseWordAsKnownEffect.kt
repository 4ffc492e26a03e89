/*
 * Orbit intent body run when the current welcome word is marked as known. It adds one to the known
 * count and the index, then copies the count to answeredCount on the view model. It ends training
 * or speaks the next word. Progress collection and server sync are each launched as separate
 * intents.
 */
package app.welcome.training

import app.welcome.state2.TrainingWordInWelcomeState
import app.welcome.state2.WelcomeAction
import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

fun chooseWordAsKnownEffect(viewModel: TrainingWordInWelcomeViewModel): suspend SimpleSyntax<TrainingWordInWelcomeState, WelcomeAction>.() -> Unit = {
    reduce {
        state.copy(
            wordAsKnown = state.wordAsKnown + 1,
            currentIndex = state.currentIndex + 1
        )
    }

    viewModel.intent(
        transformer = { collectProgressUpdate() }
    )

    viewModel.answeredCount = state.wordAsKnown

    if (state.wordAsKnown == 15 || state.currentIndex == state.wordInWelcome.size) {
        // Reached at 15 known words or when the index passes the last word; for example, with 10
        // words, answering the tenth sets currentIndex to 10 and finishes with fewer than 15
        // known.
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
