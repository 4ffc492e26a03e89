package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** A flow of the one value that [block] returns. */
fun <T> flowFrom(block: suspend () -> T): Flow<T> = flow { emit(block()) }

/** Collects the flow; a failure ends the collection quietly. */
suspend fun <T> Flow<T>.collectSafely(action: suspend (T) -> Unit) = catch { }.collect { action(it) }
