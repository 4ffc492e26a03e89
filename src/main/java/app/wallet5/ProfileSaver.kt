/*
 * One suspending call that takes a ProfileModel, which may be null, and returns a Boolean.
 */
package app.wallet5

import com.example.englishapp.feature.profile.business.model.ProfileModel

interface ProfileSaver {

    suspend fun saveProfile(model: ProfileModel?): Boolean
}
