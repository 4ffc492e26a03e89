package profile

import profiledata.ProfileRepositoryImpl

/**
 * Holds no state of its own; every call goes straight to the repository.
 */
class ProfileInteractorImpl(private val repository: ProfileRepositoryImpl) : ProfileInteractor {
    override fun observeProfile() = repository.store.c()
    override fun createFlow(forceReload: Boolean) = repository.getProfile(forceReload)
    override suspend fun notifyChanged() { repository.profileStore.value.c(Unit) }
}
