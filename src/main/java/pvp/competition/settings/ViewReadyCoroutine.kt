/*
 * Loads the settings data: it fetches feature info into the state, then reads the profile and
 * starts one of two character intents, chosen by canPlay and whether the profile is active.
 */
package pvp.competition.settings

import com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel
import app.competition.settings.CompetitionSettingsEffect
import app.competition.settings.CompetitionSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import profile.status.isActiveProfile

internal class ViewReadyCoroutine(private val viewModel: CompetitionSettingsViewModel) {

    suspend operator fun invoke(scope: SimpleSyntax<CompetitionSettingsState, CompetitionSettingsEffect>) {
        // A failure in fetchInfo, getProfile or either intent skips the later steps and sets
        // isError, which ends the loading overlay.
        runCatching {
            viewModel.featureFlags.fetchInfo()
        }.onSuccess { info ->
            scope.reduce {
                // A missing minBet falls back to 50, which also becomes the starting userDeposit;
                // a missing canPlay counts as false.
                val minDeposit = info.minBet ?: 50L
                state.copy(
                    minDeposit = minDeposit,
                    userDeposit = minDeposit,
                    canPlay = info.canPlay ?: false,
                )
            }
        }.mapCatching {
            viewModel.userSession.getProfileFlow()
        }.mapCatching { profile ->
            if (!scope.state.canPlay && profile.isActiveProfile) {
                viewModel.intent { HandleCommonCharacterCoroutine(profile, viewModel)(this) }
            } else {
                viewModel.intent { HandleNftCharacter(profile, viewModel)(this) }
            }
        }.onFailure {
            scope.reduce { state.copy(isError = true) }
        }
    }
}
