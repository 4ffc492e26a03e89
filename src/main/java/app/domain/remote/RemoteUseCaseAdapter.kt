package app.domain.remote

import ea.RemoteConfigUseCase

/**
 * Adapter that implements the domain [UseCase] interface
 */
class RemoteUseCaseAdapter(val remoteUseCase: RemoteConfigUseCase) : UseCase
