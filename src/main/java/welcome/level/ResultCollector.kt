/*
 * Turns each Unit result emission into a 200 ms pause followed by a ResultStateReducer update,
 * made through the scope it was given.
 */
package welcome.level

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ResultCollector(
    private val scope: SimpleSyntax<WsWelcomeLevelState, WelcomeLevelAction>
) : FlowCollector<Unit> {
    override suspend fun emit(nextSteps: Unit) {
        delayAndReduce()
    }

    private suspend fun delayAndReduce() {
        // emit suspends here, so the flow's next value waits until this reduce finishes.
        delay(timeMillis = 200)
        scope.reduce(ResultStateReducer)
    }
}
