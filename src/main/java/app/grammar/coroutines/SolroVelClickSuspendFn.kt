/*
 * Handles a tap that asks for an answer explanation. It slows the animation, sets the loading flag
 * and pauses background music. It starts the loading waiter once, then asks the repository for the
 * explanation and logs any failure.
 */
package app.grammar.coroutines

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.animation2.AnimationAction
import app.grammar.explain.SolroVelWaiter
import app.grammar.explain.ExplainWaiterStart
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import timber.log.Timber

class SolroVelClickSuspendFn(private val viewModel: GrammarGameViewModel) {

    /**
     * Switches the animation to Slow and sets isSolroVelLoading; ResetStateReducer in
     * SolroVelSuspendFn clears that flag.
     */
    object SlowStateReducer : (SimpleContext<GrammarGameState>) -> GrammarGameState {
        override fun invoke(scope: SimpleContext<GrammarGameState>) = scope.state.copy(animationState = AnimationAction.Slow, isSolroVelLoading = true)
    }

    suspend operator fun invoke(scope: SimpleSyntax<GrammarGameState, GameAction>) {
        scope.reduce(SlowStateReducer)
        viewModel.subscriptionChecker.pauseBackgroundMusic()
        // If loadingState is not a SolroVelWaiter, the cast throws and runCatching drops the
        // error, so no waiter starts.
        runCatching {
            // Starts the waiter only once while it is already loading
            with(viewModel.loadingState as SolroVelWaiter) {
                if (!loading.value) {
                    loading.value = true
                    timeoutJob = viewModel.viewModelScope.launch { ExplainWaiterStart(this@with)() }
                }
            }
        }
        // Request errors are logged with their stack trace, not rethrown.
        runCatching {
            viewModel.gameRepository.solroVel()
        }.exceptionOrNull()?.let { error ->
            Timber.tag("LMS")
            Timber.e(Log.getStackTraceString(error))
        }
    }
}
