package app.repository

import remote.RemoteRepository

/**
 * Holds the remote repository it is built with and declares no members of its own.
 */
internal class WordsRepositoryImpl(
    private val remoteRepository: RemoteRepository,
) : WordsRepository
