/*
 * Holds one RemoteRepository instance, exposed read-only as repository.
 */
package app.domain

import remote.RemoteRepository

class RepositoryHolder(val repository: RemoteRepository)
