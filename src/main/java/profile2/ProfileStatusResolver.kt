/*
 * A contract for mapping a profile to an integer status code.
 */
package profile2

import com.example.englishapp.feature.profile.business.model.ProfileModel

interface ProfileStatusResolver {
    fun resolveStatus(model: ProfileModel): Int
}
