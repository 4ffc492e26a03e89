/*
 * Fetches profiles by building a list request that carries only the Firebase token, then sending
 * it through the concrete repository's profile API.
 */
package profile.list

import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl
import com.example.englishapp.feature.profile.data.model.request.ProfileListBody
import com.example.englishapp.model.data.ProfilesResponse

class ProfileListRepository(api: ProfileRepositoryImpl) : ProfileListDataSource {
    private val api: ProfileRepository = api

    override suspend fun fetchProfiles(firebaseToken: String): ProfilesResponse {
        // The cast cannot fail, because the constructor accepts only ProfileRepositoryImpl.
        return (api as ProfileRepositoryImpl).profileApi.listProfiles(
            ProfileListBody(null, null, firebaseToken)
        )
    }
}
