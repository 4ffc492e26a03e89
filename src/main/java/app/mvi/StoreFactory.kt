/*
 * Builds a StoreImpl in the receiver coroutine scope. The config lambda runs on a fresh
 * StoreBuilder, and its config seeds a StoreContainer. When an error handler is given, that
 * container is wrapped in an ErrorHandlingContainer with the handler before StoreImpl receives it.
 */
package app.mvi

import app.mvi.store.ErrorHandlingContainer
import app.mvi.store.StoreContainer
import app.mvi.store.StoreImpl
import kotlinx.coroutines.CoroutineScope

fun <STATE : Any, SIDE_EFFECT : Any> CoroutineScope.createStore(
    initialState: STATE,
    config: StoreBuilder<STATE>.() -> Unit,
    errorHandler: ((Throwable) -> Unit)?
): StoreImpl<STATE, SIDE_EFFECT> {
    // A null handler leaves the StoreContainer unwrapped.
    return if (errorHandler != null) {
        val builder = StoreBuilder<STATE>().apply(config)
        val base = StoreContainer<STATE, SIDE_EFFECT>(initialState, this, builder.config)
        val container = ErrorHandlingContainer(base, errorHandler)
        StoreImpl(initialState, this, container)
    } else {
        val builder = StoreBuilder<STATE>().apply(config)
        val container = StoreContainer<STATE, SIDE_EFFECT>(initialState, this, builder.config)
        StoreImpl(initialState, this, container)
    }
}
