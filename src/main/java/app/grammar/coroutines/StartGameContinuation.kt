/*
 * Routes a start-game request by profile: an eligible profile opens a not-enough-energy screen,
 * otherwise a purchase check and then the cup count decide the next step.
 */
package app.grammar.coroutines

import app.navigation.NotEnoughEnergyScreenFactory
import app.purchase.PopupSource
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.StoreScope
import org.orbitmvi.orbit.syntax.simple.intent
import router.DeferredFactory
import orbit.syntax.postSideEffect
import profile.status.isEligible

class StartGameContinuation(
    private val viewModel: GrammarGameViewModel
) {

    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        val profile = state.profile
        // A null profile takes the else branch, where the safe call below skips everything.
        if (profile != null && profile.isEligible) {
            val screen = DeferredFactory.create(clearContainer = false, creator = NotEnoughEnergyScreenFactory())
            viewModel.sessionManager.navigateTo(screen)
        } else {
            state.profile?.run {
                // Because run is inline, this return leaves invoke itself when the check returns
                // true.
                if (viewModel.visaExpiredViewDelegate.showPurchaseIfExpired(this, PopupSource.Gramms)) return

                // Zero cups posts SecondAction instead of launching the practice intent.
                if (state.startCups.cups != 0) {
                    viewModel.intent { with(PracticeClickCoroutine(viewModel)) { invoke() } }
                } else postSideEffect(GameAction.SecondAction)
            }
        }
    }

}
