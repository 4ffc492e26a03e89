/*
 * Holds a ProfileRepositoryImpl and exposes it only through the ProfileRepository type.
 */
package holder3

import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl

class RepositoryHolder(
    repository: ProfileRepositoryImpl,
) {
    val repository: ProfileRepository = repository
}
