package app.balloon

import model.Balloon
import p0.o1_2

/**
 * Helper class to update balloon state
 * @param balloon current balloon instance
 * @param state internal stored state of balloon
 */
internal class BalloonStateUpdate(
    val balloon: Balloon,
    val state: o1_2<Balloon>
) {
    /**
     * Replaces the stored value with this balloon on every call.
     */
    fun update() {
        state.value = balloon
    }
}
