package profile2

import com.example.englishapp.feature.profile.business.model.ProfileModel

class ProfileStatusCalculator : ProfileStatusResolver {
    override fun resolveStatus(model: ProfileModel): Int {
        // A null visa flag counts as not expired, so the status resolves to 1.
        val isVisaExpired = model.visaExpired == true
        val isPremiumUser = model.rarity == 1
        // Example: premium, expired, 30 days total gives 1; 31 days gives 2.
        val is30DayPack = model.visaDaysTotal == 30

        // 2 when the visa flag is set, except for a premium user with a 30-day pack; otherwise 1
        return when {
            isPremiumUser && isVisaExpired && !is30DayPack -> 2
            !isPremiumUser && isVisaExpired -> 2
            else -> 1
        }
    }
}
