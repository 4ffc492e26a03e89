/*
 * Speaks a tapped word from the given item rather than from state, using empty strings for missing
 * audio or native text.
 */
package app.welcome.training

import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel
import com.example.englishapp.model.data.createauthprofile.WordInWelcome

internal fun trainingClicked(
    model: TrainingWordInWelcomeViewModel,
    welcomeWord: WordInWelcome
) {
    model.welcomeUseCase.speak(
        urlSound = welcomeWord.audio.orEmpty(),
        phrase = welcomeWord.nativeWord.orEmpty()
    )
}
