package repository2

import profiledata.ProfileRepository
import profiledata.ProfileRepositoryImpl

/**
 * Takes the concrete repository but exposes it only through the ProfileRepository interface.
 */
class RepositoryHolder(repository: ProfileRepositoryImpl) {
    val repository : ProfileRepository = repository
}
