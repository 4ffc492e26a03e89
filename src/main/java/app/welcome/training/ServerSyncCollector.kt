/*
 * Uploads the words gathered for training through the view model's word repository; runCatching
 * catches any failure and drops it, so state never changes here.
 */
package app.welcome.training

import app.welcome.state2.TrainingWordInWelcomeState
import app.welcome.state2.WelcomeAction
import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<TrainingWordInWelcomeState, WelcomeAction>.collectServerSync(
    model: TrainingWordInWelcomeViewModel
) {
    runCatching {
        model.wordRepository.uploadWords(state.wordsToTraining)
    }
}
