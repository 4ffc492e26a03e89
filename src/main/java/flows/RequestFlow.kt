/*
 * Wraps a one-shot request as a flow of ActivateResult steps and dispatches each step to
 * callbacks. Every collect variant here ends in the three-callback extension collectRequest. That
 * function runs the callbacks inside collect, so a slow callback holds back the next step. The
 * variants differ only in their parameter names, their null defaults and whether failures reach a
 * handler.
 */
package flows

import kotlinx.coroutines.flow.Flow
import result.ActivateResult
import result.resultFlow

/**
 * Runs [request] once: Loading(true), then Success or Failure, then Loading(false).
 */
fun <T> requestFlow(request: suspend () -> T): Flow<ActivateResult<T>> = resultFlow(request)

/**
 * Hands each step of a request to its callback; a failure without [doOnError] is dropped.
 */
suspend fun <T> Flow<ActivateResult<T>>.collectRequest(
    doOnLoading: (suspend (Boolean) -> Unit)?,
    doOnError: (suspend (Throwable) -> Unit)?,
    doOnSuccess: suspend (T) -> Unit,
) = collect { result ->
    when (result) {
        is ActivateResult.Loading -> doOnLoading?.invoke(result.isLoading)
        is ActivateResult.Success -> doOnSuccess(result.value)
        is ActivateResult.Failure -> doOnError?.invoke(result.error)
    }
}

/**
 * Passes null as the error handler, so failures are dropped.
 */
suspend fun <T> Flow<ActivateResult<T>>.collectRequest(
    doOnLoading: (suspend (Boolean) -> Unit)?,
    doOnSuccess: suspend (T) -> Unit,
) = collectRequest(doOnLoading, null, doOnSuccess)

/**
 * This function and the extension compile to the same JVM signature, so JvmName gives it a
 * separate name.
 */
@JvmName("collectRequestOf")
suspend fun <T> collectRequest(
    flow: Flow<ActivateResult<T>>,
    doOnLoading: (suspend (Boolean) -> Unit)? = null,
    doOnError: (suspend (Throwable) -> Unit)? = null,
    doOnSuccess: suspend (T) -> Unit,
) = flow.collectRequest(doOnLoading, doOnError, doOnSuccess)

/**
 * The same as collectRequest, with the callbacks named onLoading / onError / onSuccess.
 */
suspend fun <T> Flow<ActivateResult<T>>.collectResult(
    onLoading: (suspend (Boolean) -> Unit)? = null,
    onError: (suspend (Throwable) -> Unit)? = null,
    onSuccess: suspend (T) -> Unit,
) = collectRequest(onLoading, onError, onSuccess)

/**
 * Has no error handler, so failures are dropped as in the two-callback collectRequest.
 */
suspend fun <T> Flow<ActivateResult<T>>.collectResult(
    onLoading: (suspend (Boolean) -> Unit)?,
    onSuccess: suspend (T) -> Unit,
) = collectRequest(onLoading, null, onSuccess)

/**
 * Renamed for the same JVM signature clash as collectRequestOf.
 */
@JvmName("collectResultOf")
suspend fun <T> collectResult(
    flow: Flow<ActivateResult<T>>,
    onLoading: (suspend (Boolean) -> Unit)? = null,
    onError: (suspend (Throwable) -> Unit)? = null,
    onSuccess: suspend (T) -> Unit,
) = flow.collectRequest(onLoading, onError, onSuccess)
