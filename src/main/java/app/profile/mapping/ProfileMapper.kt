/*
 * Declares one conversion that builds a ProfileModel from a profile response combined with an auth
 * profile response.
 */
package app.profile.mapping

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.data.model.response.AuthProfileResponse
import com.example.englishapp.feature.profile.data.model.response.ProfileResponse

interface ProfileMapper {
    fun toProfileModel(
        profileResponse: ProfileResponse,
        authProfileResponse: AuthProfileResponse
    ): ProfileModel
}
