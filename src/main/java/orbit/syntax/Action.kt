package orbit.syntax

import app.ui.mvi.MviStore

/**
 * Work handed to [app.mvi.MviStore.handleAction]: the store runs it in the caller's coroutine,
 * so handleAction returns only when it is done.
 */
fun interface Action<S, SE> {
    suspend fun invoke(context: MviStore<S, SE>)
}
