/*
 * Persists the given profile model through the repository's store, returning nothing.
 */
package app.profile.data

import com.example.englishapp.feature.profile.business.model.ProfileModel

internal suspend fun profileModelSaver(
    repository: ProfileRepositoryImpl,
    model: ProfileModel
) {
    repository.store.saveProfile(model)
}
