/*
 * Exposes a ProfileRepositoryImpl only through the ProfileRepository type.
 */
package app.profile.repository

import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl

internal class ProfileRepositoryHolder(repository: ProfileRepositoryImpl) {
    val repository: ProfileRepository = repository
}
