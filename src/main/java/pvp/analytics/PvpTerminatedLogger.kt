/*
 * Logs the pvp_is_terminated event with the reason fixed at construction and the profile's
 * pvp_type, so one instance always reports the same reason.
 */
package pvp.analytics

import com.example.englishapp.feature.profile.business.model.ProfileModel
import profile.status.isActiveProfile

internal class PvpTerminatedLogger(
    private val interactor: PvpAnalyticsInteractor,
    private val reason: String,
) : (ProfileModel) -> Unit {

    override fun invoke(profile: ProfileModel) {
        interactor.analyticsUseCase.logEvent(
            name = "pvp_is_terminated",
            params = mapOf("reason" to reason, PvpAnalyticsInteractor.buildPvpTypePair(profile.isActiveProfile)),
        )
    }
}
