/*
 * Logs the grammar exercise start event with the rule code, the start type and the profile energy.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.StoreScope

internal suspend fun StoreScope<GrammarGameState, GameAction>.sendStartAnalytics(viewModel: GrammarGameViewModel) {
    // If either the grammar or the profile is missing, nothing is logged.
    val rule = state.grammar ?: return
    val profile = state.profile ?: return

    viewModel.analyticsUseCase.logEvent(
        name = "gramm_exer_start",
        params = mapOf(
            "rule_id" to rule.code,
            "from" to state.startType,
            "energy" to profile.energy.value
        )
    )
}
