package app.domain

import va.RemoteRepository

/**
 * Holds one RemoteRepository; the reference cannot be reassigned.
 */
class RepositoryHolder(val repository: RemoteRepository)
