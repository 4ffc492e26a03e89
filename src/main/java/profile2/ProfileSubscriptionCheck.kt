/*
 * A contract for deciding whether a profile model or a raw profile response counts as paid.
 */
package profile2

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.model.data.ProfileResponse

interface ProfileSubscriptionCheck {
    fun isPaidProfile(profile: ProfileModel): Boolean
    fun isPaidResponse(response: ProfileResponse): Boolean
}
