/*
 * Speaks the word at the current index by passing its audio URL and native word to the welcome use
 * case.
 */
package app.welcome.training

import app.welcome.state2.TrainingWordInWelcomeState
import app.welcome.state2.WelcomeAction
import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal fun SimpleSyntax<TrainingWordInWelcomeState, WelcomeAction>.speakWord(
    model: TrainingWordInWelcomeViewModel
) {
    // An index outside the list, including an empty list before loading, returns without speaking;
    // null audio or word become empty strings.
    val word = state.wordInWelcome.getOrNull(state.currentIndex)?:return
    return model.welcomeUseCase.speak(
        urlSound = word.audio.orEmpty(),
        phrase = word.nativeWord.orEmpty()
    )
}
