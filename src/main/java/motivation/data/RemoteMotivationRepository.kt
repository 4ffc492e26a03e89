package motivation.data

import motivation.MotivationRepository
import remote.RemoteRepository

/**
 * Implements MotivationRepository, holding the given RemoteRepository.
 */
class RemoteMotivationRepository(val remoteRepository: RemoteRepository) : MotivationRepository
