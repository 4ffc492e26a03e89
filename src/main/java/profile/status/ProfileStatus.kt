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
        profile.energy.value < 10
}

/** The same check read as a property of the profile, as the PvP analytics read it. */
@get:JvmName("activeProfile")
val ProfileModel.isActiveProfile: Boolean get() = isActiveProfile(this)

/** The same check read as a property of the profile, as the word set's training button reads it. */
@get:JvmName("eligible")
val ProfileModel.isEligible: Boolean get() = isEligible(this)
