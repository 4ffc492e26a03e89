/*
 * Logs the pvp_players_not_found event for a profile, tagged with its pvp_type, as a
 * (ProfileModel) -> Unit that handleProfile can run once the profile loads.
 */
package pvp.analytics

import com.example.englishapp.feature.profile.business.model.ProfileModel
import profile.status.isActiveProfile

internal class PlayersNotFoundLogger(
    private val interactor: PvpAnalyticsInteractor,
) : (ProfileModel) -> Unit {

    override fun invoke(profile: ProfileModel) {
        interactor.analyticsUseCase.logEvent(
            name = "pvp_players_not_found",
            params = mapOf(PvpAnalyticsInteractor.buildPvpTypePair(profile.isActiveProfile)),
        )
    }
}
