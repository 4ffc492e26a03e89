/*
 * Serves the profile list by passing the token to listProfiles on the wrapped repository's
 * profileApi, with the body's other two fields set to null.
 */
package app.profile.remote

import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl
import com.example.englishapp.feature.profile.data.model.request.ProfileListBody
import com.example.englishapp.model.data.ProfilesResponse

class ProfileListRepository(api: ProfileRepositoryImpl) : ProfileListApi {

    private val api: ProfileRepository = api

    override suspend fun fetchProfiles(firebaseToken: String): ProfilesResponse? {
        // The cast holds because api is only ever assigned the ProfileRepositoryImpl constructor
        // argument.
        return (api as ProfileRepositoryImpl).profileApi.listProfiles(
            ProfileListBody(null, null, firebaseToken),
        )
    }
}
