/*
 * Pulses the messageSent flag: it is set to true, held for 1500 ms, then cleared.
 */
package app.wordset.training

import orbit.syntax.StoreScope
import orbit.syntax.reduce
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState
import kotlinx.coroutines.delay

internal class SentMessageCollector : suspend (StoreScope<CydeLixState, CydeLixAction>) -> Unit {

    override suspend fun invoke(it: StoreScope<CydeLixState, CydeLixAction>) {
        it.reduce { state.copy(messageSent = true) }
        // If the coroutine is cancelled during this wait, the second reduce never runs and the
        // flag stays true.
        delay(1500)
        it.reduce { state.copy(messageSent = false) }
    }

}
