/*
 * Fetches every profile through the repository's profile API and returns the response unchanged.
 */
package app.profile.data

import com.example.englishapp.model.data.ProfilesResponse

internal suspend fun profileListLoader(
    repository: ProfileRepositoryImpl
): ProfilesResponse {
    return repository.profileApi.listAllProfiles()
}
