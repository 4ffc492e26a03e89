package motivation.data

/**
 * Implements GrammarBackgroundCity, holding the given RemoteRepository.
 */
class RemoteMotivationRepository(private val remoteRepository: RemoteRepository) : GrammarBackgroundCity
