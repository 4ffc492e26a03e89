package profile.usecase

import app.profile.data.ProfileRepository
import dispatchers.DispatcherProvider

/**
 * What e-mail login needs: the profile repository and the dispatchers to call it on.
 */
interface LoginRepository {
    val repository: ProfileRepository
    val dispatcherProvider: DispatcherProvider
}
