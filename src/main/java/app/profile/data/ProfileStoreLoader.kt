/*
 * Builds one profile model from two concurrent API calls and, as a side effect, records guest
 * status on the repository.
 */
package app.profile.data

import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun profileStoreLoader(
    repository: ProfileRepositoryImpl
): ProfileModel {
    return coroutineScope {
        // Both responses are requested concurrently and merged into one model.
        val profileResponse = async { repository.profileApi.getProfile() }
        val authProfileResponse = async { repository.profileApi.getAuthProfile() }
        // Only an explicit false marks a guest, so a null confirmed leaves isGuest false.
        repository.isGuest = authProfileResponse.await().confirmed == false
        repository.profileDataConverter.toProfileModel(profileResponse.await(), authProfileResponse.await())
    }
}
