/*
 * Handles a tap on a profile. It first logs "character_selected" with the profile's rarity,
 * talent, level, visa days, energy, id and the formatted origin. A banned profile only posts
 * ShowBannedAction. Any other profile is passed to handleSelectedProfile in a new intent.
 */
package profile.actions

import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel
import com.example.englishapp.model.data.ProfileResponse
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import orbit.syntax.postSideEffect
import profile.analytics.FromFormatter
import profile.state.ProfileAction
import profile.state.ProfileListState

suspend fun ProfileListViewModel.onChooseProfile(
    scope: SimpleSyntax<ProfileListState, ProfileAction>,
    response: ProfileResponse
) {
    // The event is logged before the ban check, so banned profiles are logged as selected too.
    val from = FromFormatter.format(lazyProfile.from)
    analyticsUseCase.logEvent(
        "character_selected", mapOf(
            "nft_rarity" to response.rarity,
            "nft_talent" to response.talent,
            "nft_level" to response.level,
            "nft_visa_days_left" to response.visaDaysLeft,
            "energy_total" to response.energyTotal,
            "nft_id" to response.id,
            "from" to from
        )
    )
    if (response.isBanned) {
        scope.postSideEffect(ProfileAction.ShowBannedAction(response))
    } else {
        intent { handleSelectedProfile(this, response) }
    }
}
