/*
 * Logs the pvp_poor_connection event for a profile, tagged with its pvp_type, as a (ProfileModel)
 * -> Unit that handleProfile can run once the profile loads.
 */
package pvp.analytics

import com.example.englishapp.feature.profile.business.model.ProfileModel
import profile.status.isActiveProfile

internal class PoorConnectionLogger(
    private val interactor: PvpAnalyticsInteractor,
) : (ProfileModel) -> Unit {

    override fun invoke(profile: ProfileModel) {
        interactor.analyticsUseCase.logEvent(
            name = "pvp_poor_connection",
            params = mapOf(PvpAnalyticsInteractor.buildPvpTypePair(profile.isActiveProfile)),
        )
    }
}
