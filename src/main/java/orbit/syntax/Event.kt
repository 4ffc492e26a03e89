package orbit.syntax

import app.ui.mvi.MviStore

/**
 * Work handed to [app.mvi.MviStore.handleEvent]: the store launches it in its own scope and
 * returns at once.
 */
fun interface Event<S, SE> {
    suspend fun invoke(context: MviStore<S, SE>)
}
