/*
 * Handles the skip choice on the speak-now screen: logs the current attempt count, plays the
 * recognition tap sound, then navigates to the vocabulary check screen.
 */
package app.welcome.speak

import app.navigation.VocabularyCheckScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import voice.SpeakNowEffect
import voice.SpeakNowState

class OnSettingsLaterClickedCoroutine(private val viewModel: SpeakNowViewModel) :
    suspend (SimpleSyntax<SpeakNowState, SpeakNowEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<SpeakNowState, SpeakNowEffect>) {
        with(scope) {
            viewModel.analyticsUseCase.logEvent(
                "welcome_voice_skip",
                mapOf("attempt" to state.attempts)
            )
            viewModel.dialogPlayer.playRecognitionTap()
            // The welcome progress read from the current state is carried into the vocabulary
            // check screen.
            viewModel.speechRepository.navigateTo(FragmentScreen(fragmentCreator = VocabularyCheckScreen(state.welcomeProgress)))
        }
    }
}
