/*
 * Handles the start tap on the settings screen. With no profile it does nothing, and an expired
 * visa shows the purchase popup and stops. A deposit above the player's stars posts Cancel.
 * Otherwise it builds a PvpGameArg from the deposit, the chosen grammar rule and the view model's
 * minBet, and navigates to the game screen.
 */
package pvp.competition.settings

import com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel
import app.competition.settings.CompetitionSettingsEffect
import app.competition.settings.CompetitionSettingsState
import app.progress.model.LessonItem
import router.DeferredFactory
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import app.purchase.PopupSource
import app.pvp.PvpGameArg
import screens.PvpGameScreenCreator

class StartClickCoroutine(
    private val viewModel: CompetitionSettingsViewModel
) {
    suspend operator fun invoke(scope: SimpleSyntax<CompetitionSettingsState, CompetitionSettingsEffect>) {
        val profile = scope.state.profile ?: return

        with(viewModel.visaExpiredDelegate) {
            if (showPurchaseIfExpired(profile, PopupSource.Pvp)) {
                return
            }
        }

        // Stars are compared as a Double. For example, a deposit of 60 with 50 stars posts Cancel,
        // while a deposit of 50 with 50 stars goes on to the game.
        if (scope.state.userDeposit > profile.totalStars.toDouble()) {
            scope.postSideEffect(CompetitionSettingsEffect.Cancel)
        } else {
            // The rule set in the panel (a grammar item); the random rule, or none, gives rule id 0.
            val lessonId = with(scope.state.selectedRule as? LessonItem.GrammarItem) {
                this?.code ?: 0L
            }
            val arg = PvpGameArg(
                bet = scope.state.userDeposit,
                entityId = lessonId,
                minBet = with(viewModel.lazyState.value) {
                    minBet
                }
            )

            val deferredEvent = DeferredFactory.create(creator = PvpGameScreenCreator(arg))
            viewModel.router.navigateTo(deferredEvent)
        }
    }
}
