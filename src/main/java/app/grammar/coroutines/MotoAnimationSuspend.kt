/*
 * Moves the driver one step forward and counts one more correct answer, both in a single Orbit
 * reduce, keeping the night flag as it was.
 */
package app.grammar.coroutines

import app.model.items.DriverItem
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class MotoAnimationSuspend {

    suspend fun <SE : Any> SimpleSyntax<GrammarGameState, SE>.onMotoAnimation() {
        val driver = state.driver
        val progress = driver.progress + 1
        val cor = state.correctCount + 1
        // Both values are computed before reduce from the current state; e.g. progress 3 and
        // correctCount 5 become 4 and 6.
        reduce {
            state.copy(
                driver = DriverItem(progress = progress, isNight = driver.isNight),
                correctCount = cor
            )
        }
    }

}
