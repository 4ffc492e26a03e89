package app.domain.remote

import remote.RemoteRepository

/**
 * Remote-config switches as the domain layer reads them.
 */
interface UseCase {
    val remoteUseCase: RemoteRepository
}
