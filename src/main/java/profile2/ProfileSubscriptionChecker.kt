/*
 * Both checks apply the same rule to the model and to the response: the result is true only when
 * characterType is Free or Subscription, and null or any other plan type gives false.
 */
package profile2

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.model.data.ProfileResponse
import plan2.PlanType

class ProfileSubscriptionChecker : ProfileSubscriptionCheck {
    override fun isPaidProfile(profile: ProfileModel): Boolean =
        profile.characterType != null && (profile.characterType == PlanType.Free || profile.characterType == PlanType.Subscription)

    override fun isPaidResponse(response: ProfileResponse): Boolean =
        response.characterType != null && (response.characterType == PlanType.Free || response.characterType == PlanType.Subscription)
}
