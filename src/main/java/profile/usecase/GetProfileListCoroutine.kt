/*
 * Requests the profile list straight from the repository's API, skipping the store, with the login
 * and password given at construction.
 */
package profile.usecase

import app.profile.data.ProfileRepositoryImpl
import com.example.englishapp.feature.profile.data.model.request.ProfileListBody
import com.example.englishapp.model.data.ProfilesResponse

class GetProfileListCoroutine(
    private val useCase: LoginRepository,
    private val login: String,
    private val password: String
) {

    suspend operator fun invoke(): ProfilesResponse {
        // Throws ClassCastException if the repository is any other ProfileRepository
        // implementation.
        val repository = useCase.repository as ProfileRepositoryImpl
        // Only login and password vary; the Firebase token field is always null.
        val param = ProfileListBody(
            login,
            password,
            null
        )

        return repository.profileApi.listProfiles(param)
    }
}
