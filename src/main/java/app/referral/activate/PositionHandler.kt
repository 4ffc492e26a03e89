/*
 * Copies a Compose Offset into the screen state as two separate coordinates.
 */
package app.referral.activate

import androidx.compose.ui.geometry.Offset
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Stores the given position in the state.
 */
class PositionHandler(
    private val position: Offset,

    ) : suspend (SimpleSyntax<ActivateCodeState, ActivateEvent>) -> Unit {

    override suspend fun invoke(store: SimpleSyntax<ActivateCodeState, ActivateEvent>): Unit = with(store) {
        // Both coordinates change in one reduce, so no half-updated position is seen.
        reduce { state.copy(x = position.x, y = position.y) }
    }
}
