/*
 * Forwards each profile call to the repository. Notifying a change clears the value held in the
 * repository's profile store, passing Unit.
 */
package profile

import app.profile.data.ProfileRepositoryImpl

class ProfileInteractorImpl(private val repository: ProfileRepositoryImpl) : ProfileInteractor {
    override fun observeProfile() = repository.store.getProfile()
    override fun createFlow(forceReload: Boolean) = repository.getProfile(forceReload)
    override suspend fun notifyChanged() { repository.profileStore.value.clear(Unit) }
}
