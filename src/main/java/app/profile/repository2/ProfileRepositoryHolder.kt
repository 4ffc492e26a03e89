/*
 * Takes the concrete profile repository but exposes it only through the ProfileRepository
 * interface.
 */
package app.profile.repository2

import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl

class ProfileRepositoryHolder(profileRepository: ProfileRepositoryImpl) {
    val profileRepository: ProfileRepository = profileRepository
}
