package app.data.remote

import remote.RemoteRepository

/**
 * Holder for remote repository
 */
class RemoteRepositoryHolder(val remoteRepository: RemoteRepository)
