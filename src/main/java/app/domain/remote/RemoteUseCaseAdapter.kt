package app.domain.remote

import remote.RemoteRepository

/**
 * Adapter that implements the domain [UseCase] interface
 */
class RemoteUseCaseAdapter(override val remoteUseCase: RemoteRepository) : UseCase
