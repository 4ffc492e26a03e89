package app.data.remote

import va.RemoteRepository

/**
 * Holder for remote repository
 */
class RemoteRepositoryHolder(val remoteRepository: RemoteRepository)
