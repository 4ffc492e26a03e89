package app.profile.store

import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.flow.Flow

interface ProfileStore {

    suspend fun saveProfile(profile: ProfileModel)

    fun getProfile(): Flow<ProfileModel?>

    suspend fun clearProfile()
}
