/*
 * Declares the single call that fetches profiles for a given Firebase token.
 */
package profile.list

import com.example.englishapp.model.data.ProfilesResponse

interface ProfileListDataSource {
    suspend fun fetchProfiles(firebaseToken: String): ProfilesResponse
}
