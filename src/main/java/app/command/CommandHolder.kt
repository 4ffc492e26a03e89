package app.command

import repository.QuantumRepository
import repository.QuantumRepositoryImpl

/**
 * Holds the word-set service for the learning cards' undo of an unknown word; exposes it only
 * through the QuantumRepository type.
 */
class CommandHolder(repository: QuantumRepositoryImpl) {
    val repository: QuantumRepository = repository
}
