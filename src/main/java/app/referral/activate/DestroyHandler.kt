/*
 * Runs as an Orbit intent block against the screen store, and touches no state, only the profile
 * repository.
 */
package app.referral.activate

import com.example.englishapp.feature.referral.activate.ActivateCodeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Reports the close result when the screen is closing.
 */
class DestroyHandler(
    private val viewModel: ActivateCodeViewModel,

    ) : suspend (SimpleSyntax<ActivateCodeState, ActivateEvent>) -> Unit {

    override suspend fun invoke(store: SimpleSyntax<ActivateCodeState, ActivateEvent>): Unit = with(store) {
        // If isClosing is false, the handler does nothing at all.
        if (state.isClosing) {
            viewModel.profileRepository.sendResult("result_key_close_activate_code", true)
        }
    }
}
