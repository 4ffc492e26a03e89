package app.profile.update

import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl
import com.example.englishapp.feature.profile.data.model.request.UpdateProfileBody

class ProfileNameUpdater(
    profileRepository: ProfileRepositoryImpl
) {

    val profileRepository: ProfileRepository = profileRepository

    /**
     * Sends only the name, which its callers give as a language code: the profile's native
     * language. The cast always holds because the constructor only accepts
     * ProfileRepositoryImpl.
     */
    suspend fun updateName(name: String) {
        val updateModel = UpdateProfileBody(originLanguage = name)
        (profileRepository as ProfileRepositoryImpl).profileApi.updateProfile(updateModel)
    }
}
