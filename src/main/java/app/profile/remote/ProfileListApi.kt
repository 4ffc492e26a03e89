package app.profile.remote

import com.example.englishapp.model.data.ProfilesResponse

/**
 * Suspending fetch of the profile list for a Firebase token, with a nullable response.
 */
interface ProfileListApi {

    suspend fun fetchProfiles(firebaseToken: String): ProfilesResponse?
}
