/*
 * Sets up the competition settings for a profile: it logs the pvp_no_paid_nft screen, loads the
 * profile list, and reduces the Orbit state to show that profile with no rules and play disabled.
 */
package pvp.competition.settings

import app.competition.settings.CompetitionSettingsEffect
import app.competition.settings.CompetitionSettingsState
import app.progress.model.LessonItem
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import profile.usecase.ProfileListUseCase
import pvp.analytics.PvpAnalyticsInteractor
import kotlin.coroutines.cancellation.CancellationException

class HandleCommonCharacterCoroutine(
    private val profile: ProfileModel,
    private val viewModel: CompetitionSettingsViewModel,
) {
    suspend operator fun invoke(scope: SimpleSyntax<CompetitionSettingsState, CompetitionSettingsEffect>) {
        // If the screen event cannot be logged, the state is still updated.
        runCatching {
            (viewModel.preferences as PvpAnalyticsInteractor).analyticsUseCase.logScreen("pvp_no_paid_nft")
        }.onFailure {
            // Cancellation is rethrown so the coroutine still stops; any other logging failure is
            // ignored.
            if (it is CancellationException) throw it
        }

        // A failed profile list request sets isError, which ends the loading overlay.
        val profilesResponse = runCatching {
            (viewModel.connectivity as ProfileListUseCase).requestProfileList()
        }.getOrElse {
            scope.reduce { state.copy(isError = true) }
            // Returning here leaves every other state field, including isProgress, as it was.
            return
        }

        scope.reduce {
            state.copy(
                isProgress = false,
                isSwitch = profilesResponse.profiles.size > 1,
                profile = profile,
                rules = emptyList(),
                selectedRule = LessonItem.EmptyItem.EMPTY,
                canPlay = false,
            )
        }
    }
}
