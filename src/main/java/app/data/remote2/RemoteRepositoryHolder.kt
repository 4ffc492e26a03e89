/*
 * Wraps a RemoteRepository in a holder that exposes it read-only.
 */
package app.data.remote2

import remote.RemoteRepository

class RemoteRepositoryHolder(val remoteRepository: RemoteRepository)
