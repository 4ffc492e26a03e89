/*
 * Adds one to the training's progress counter in a single store reduction; reduce copies the
 * current state, so every other field keeps its value.
 */
package app.wordset.training

import orbit.syntax.StoreScope
import orbit.syntax.reduce
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

/** One more step done. */
internal class UpdateProgressCoroutine : suspend (StoreScope<CydeLixState, CydeLixAction>) -> Unit {

    override suspend fun invoke(it: StoreScope<CydeLixState, CydeLixAction>) {
        it.reduce { state.copy(progress = state.progress + 1) }
    }
}
