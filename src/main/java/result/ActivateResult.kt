package result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One step of a request run by [resultFlow]: loading switched on or off, the value, or the error.
 */
sealed class ActivateResult<out T> {
    data class Loading(val isLoading: Boolean) : ActivateResult<Nothing>()
    data class Success<out T>(val value: T) : ActivateResult<T>()
    data class Failure(val error: Throwable) : ActivateResult<Nothing>()
}

/**
 * Runs [request] once and emits Loading(true), then Success or Failure, then Loading(false).
 */
fun <T> resultFlow(request: suspend () -> T): Flow<ActivateResult<T>> = flow {
    emit(ActivateResult.Loading(true))
    val result = runCatching { request() }
    emit(result.fold({ ActivateResult.Success(it) }, { ActivateResult.Failure(it) }))
    emit(ActivateResult.Loading(false))
}
