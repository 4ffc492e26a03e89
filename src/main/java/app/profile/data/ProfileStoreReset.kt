package app.profile.data

import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.flow.Flow

class ProfileStoreReset(
    private val repository: ProfileRepositoryImpl,
) : Function1<Unit, Flow<ProfileModel?>> {
    /**
     * The Unit argument is ignored, and each invocation asks the store for its profile flow again.
     */
    override fun invoke(p1: Unit): Flow<ProfileModel?> {
        return repository.store.getProfile()
    }

}
