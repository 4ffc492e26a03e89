/*
 * Returns a callback that ignores the state it receives and launches loadViewReady as a new intent
 * on the view model on every call.
 */
package app.welcome.training

import app.welcome.state2.TrainingWordInWelcomeState
import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel
import org.orbitmvi.orbit.syntax.simple.intent

fun addTrainingStateListener(viewModel: TrainingWordInWelcomeViewModel) = { state : TrainingWordInWelcomeState ->
    viewModel.intent(
        transformer = { loadViewReady(viewModel) }
    )
}
