/*
 * Serves the profile repository under the LoginRepository contract and reads the profile list
 * through its Unit-keyed store on the IO dispatcher.
 */
package profile.usecase

import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl
import com.dropbox.android.external.store4.get
import com.example.englishapp.model.data.ProfilesResponse
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class ProfileListUseCase(
    repository: ProfileRepositoryImpl,
    override val dispatcherProvider: DispatcherProvider
): LoginRepository {

    /**
     * Held as the interface type; requestProfileList and the usecase coroutines cast it back to
     * ProfileRepositoryImpl.
     */
    override val repository: ProfileRepository = repository

    suspend fun requestProfileList(): ProfilesResponse = withContext(dispatcherProvider.io) {
        (repository as ProfileRepositoryImpl).profileListStore.value.get(Unit)
    }
}
