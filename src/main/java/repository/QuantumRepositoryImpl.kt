package repository

import app.wordset.network.WordSetApi

/**
 * The word-set routes the welcome word training uses: the vocabulary test words and starting the
 * words to learn.
 */
class QuantumRepositoryImpl(val api: WordSetApi) : QuantumRepository
