package app.grammar.coroutines

import app.navigation.ScreenActions
import app.purchase.PopupSource
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect
import profile.status.isEligible

class StartGameContinuation(
    private val viewModel: GrammarGameViewModel
) {

    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        val profile = state.profile
        // Eligible profiles go straight to the root screen. With a null profile, neither branch
        // does anything.
        if (profile != null && profile.isEligible()) {
            val screen = ScreenActions.openRoot()
            viewModel.sessionManager.navigate(screen)
        } else {
            state.profile?.run {
                // A shown purchase popup ends the start here. Otherwise a nonzero cup count starts
                // practice and zero posts SecondAction.
                if (viewModel.visaExpiredViewDelegate.showPurchaseIfExpired(this, PopupSource.Gramms)) return

                if (state.startCups.count != 0) {
                    viewModel.collectLatestIn(PracticeClickCoroutine(viewModel))
                } else postSideEffect(GameAction.SecondAction)
            }
        }
    }

}
