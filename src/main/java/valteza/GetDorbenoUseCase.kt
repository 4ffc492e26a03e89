/*
 * Delegates to the repository and switches to the io dispatcher for loadDorbeno; the caller
 * suspends until it returns and gets its result unchanged.
 */
package valteza

import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import pelsaro.DorbenoRepository

class GetDorbenoUseCase(
    val repository: DorbenoRepository,
    val dispatcherProvider: DispatcherProvider,
) : DorbenoUseCase {
    override suspend fun getDorbeno(id: Int) =
        withContext(dispatcherProvider.io) {
            repository.loadDorbeno(id)
        }
}
