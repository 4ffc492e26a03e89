/*
 * Callback that ignores the state it receives and dispatches a MotivationViewCreated intent to the
 * given view model.
 */
package motivation.view

import app.motivation2.MotivationState
import com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class ResultHandler(
    private val viewModel: MotivationViewModel
) : (MotivationState) -> Unit {
    override fun invoke(
        state: MotivationState
    ) {
        viewModel.intent(MotivationViewCreated(viewModel))
    }
}
