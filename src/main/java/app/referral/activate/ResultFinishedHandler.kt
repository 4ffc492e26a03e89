/*
 * Ends the result sequence by clearing the four flags the other handlers set, then closes the
 * screen through HiddenHandler.
 */
package app.referral.activate

import com.example.englishapp.feature.referral.activate.ActivateCodeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Resets the result flags and then starts the hidden intent.
 */
class ResultFinishedHandler(
    private val viewModel: ActivateCodeViewModel,

    ) : suspend (SimpleSyntax<ActivateCodeState, ActivateEvent>) -> Unit {

    override suspend fun invoke(store: SimpleSyntax<ActivateCodeState, ActivateEvent>): Unit = with(store) {
        reduce {
            // Clearing isShowResult lets a later OnCollectHandler pass show a result again.
            state.copy(
                isShowResult = false,
                isAnimateCoin = false,
                isAnimateLstar = false,
                isAnimateResultCoin = false
            )
        }
        // Queued after the reset has been applied.
        viewModel.intent(HiddenHandler())
    }
}
