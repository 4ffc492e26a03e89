/*
 * Handles a back press as an Orbit intent body by asking the view model's speech repository to
 * exit, without reading or reducing state.
 */
package app.welcome.speak

import com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import voice.SpeakNowEffect
import voice.SpeakNowState

class OnBackPressedCoroutine(private val viewModel: SpeakNowViewModel) : suspend (SimpleSyntax<SpeakNowState, SpeakNowEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<SpeakNowState, SpeakNowEffect>) {
        viewModel.speechRepository.exit()
    }
}
