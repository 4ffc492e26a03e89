/*
 * Exposes a ProfileRepositoryImpl only through its ProfileRepository interface type.
 */
package repository2

import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl

class RepositoryHolder(repository: ProfileRepositoryImpl) {
    val repository : ProfileRepository = repository
}
