package app.mvi.store

import app.mvi.DelegatingMviStore
import app.mvi.MviStore
import kotlinx.coroutines.CancellationException
import orbit.syntax.Action
import orbit.syntax.Event

/**
 * Runs every event and action of [delegate] so that an exception they throw goes to
 * [errorHandler] instead of the scope; cancellation still propagates.
 */
class ErrorHandlingContainer<S, SE>(
    override val delegate: MviStore<S, SE>,
    private val errorHandler: (Throwable) -> Unit,
) : DelegatingMviStore<S, SE> {
    override val state get() = delegate.state
    override val sideEffects get() = delegate.sideEffects

    override suspend fun handleEvent(event: Event<S, SE>) {
        delegate.handleEvent(Event { context -> catching { event.invoke(context) } })
    }

    override suspend fun handleAction(action: Action<S, SE>) {
        delegate.handleAction(Action { context -> catching { action.invoke(context) } })
    }

    private suspend fun catching(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            errorHandler(e)
        }
    }
}
