/*
 * Handles a retry click after a game. Without a profile it does nothing, and an eligible profile
 * is sent to the root screen. When showPurchaseIfExpired reports true it stops there. Only
 * otherwise does it carry the ending cup count over as the new start count and restart through
 * StartOverContinuation in a new intent.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import profile.status.isEligible
import app.purchase.PopupSource
import app.navigation.ScreenActions

class RetryClickHandler(
    private val viewModel: GrammarGameViewModel,
) {

    suspend operator fun invoke(
        state: SimpleSyntax<GrammarGameState, GameAction>,
    ) {
        val uiState = state.state
        val profile = uiState.profile ?: return
        if (profile.isEligible) {
            viewModel.sessionManager.navigateTo(ScreenActions.openRoot())
            return
        }
        if (viewModel.visaExpiredViewDelegate.showPurchaseIfExpired(profile, PopupSource.Gramms)) return
        state.reduce(RetryReducer.reducer)
        viewModel.intent {
            with(StartOverContinuation(viewModel)) { invoke() }
        }
    }

    internal class RetryReducer : (SimpleContext<GrammarGameState>) -> GrammarGameState {
        override fun invoke(
            scope: SimpleContext<GrammarGameState>,
        ): GrammarGameState {
            val state = scope.state
            // Copying endCups into startCups makes the next round start from the previous round's
            // end count, so ending on 12 means starting on 12.
            return state.copy(
                startCups = state.endCups
            )
        }

        companion object {
            val reducer = RetryReducer()
        }
    }
}
