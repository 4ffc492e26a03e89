/*
 * Replaces the driver with a new DriverItem that keeps its progress and passes true as the second
 * argument.
 */
package app.grammar.coroutines

import app.model.items.DriverItem
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun <SE : Any> SunsetHandler(s: SimpleSyntax<GrammarGameState, SE>) {
    val driver = s.state.driver
    s.reduce {
        state.copy(
            driver = DriverItem(driver.progress, true)
        )
    }
}
