/*
 * Implements WordsRepository by holding a RemoteRepository given at construction.
 */
package app.repository

import remote.RemoteRepository

class WordsRepositoryImpl(
    val remoteRepository: RemoteRepository,
) : WordsRepository
