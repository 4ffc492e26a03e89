package repository

/**
 * The word-set service of the welcome word training (QuantumRepositoryImpl).
 */
interface QuantumRepository
