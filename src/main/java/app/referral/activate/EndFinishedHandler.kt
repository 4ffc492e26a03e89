/*
 * Chains into another intent rather than acting itself, so closing goes through HiddenHandler.
 */
package app.referral.activate

import com.example.englishapp.feature.referral.activate.ActivateCodeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * Starts the hidden intent once the end animation has finished.
 */
class EndFinishedHandler(
    private val viewModel: ActivateCodeViewModel,

    ) : suspend (SimpleSyntax<ActivateCodeState, ActivateEvent>) -> Unit {

    override suspend fun invoke(store: SimpleSyntax<ActivateCodeState, ActivateEvent>): Unit = with(store) {
        // Queued as its own intent on the view model, not run inline on this store.
        viewModel.intent(HiddenHandler())
    }
}
