package profile.status

import com.example.englishapp.feature.profile.business.model.ProfileModel

fun isActiveProfile(profile: ProfileModel?): Boolean {
    return profile != null && profile.rarity == 1
}

/**
 * Needs rarity 1 and energy count below 10: 9 passes, 10 fails.
 */
fun isEligible(profile: ProfileModel): Boolean {
    return isActiveProfile(profile) &&
        profile.energy.count < 10
}
