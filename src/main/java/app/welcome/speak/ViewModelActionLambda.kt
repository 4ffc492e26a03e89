/*
 * Reacts to any state change by running the view model's onStateChanged inside a new Orbit intent,
 * without reading the passed state.
 */
package app.welcome.speak

import com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import voice.SpeakNowState

class ViewModelActionLambda(private val viewModel: SpeakNowViewModel) : (SpeakNowState) -> Unit {
    override fun invoke(it: SpeakNowState) {
        viewModel.intent { with(viewModel) { onStateChanged() } }
    }
}
