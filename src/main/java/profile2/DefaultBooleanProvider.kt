package profile2

import app.profile.cache.ProfileRepositoryImpl
import dispatcher.DispatcherProvider
import profile.usecase.ProfileListUseCase

class DefaultBooleanProvider(
    val dispatcherProvider: DispatcherProvider,
    repository: ProfileRepositoryImpl,
    profileListUseCase: ProfileListUseCase
) : BooleanProvider {
    /**
     * Always returns false, never null, whatever the repository or use case holds.
     */
    override fun invoke(): Boolean? = false
}
