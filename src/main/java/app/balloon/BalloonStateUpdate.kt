package app.balloon

import androidx.compose.runtime.MutableState
import com.skydoves.balloon.compose.BalloonWindow

/**
 * Helper class to update balloon state
 * @param balloon current balloon instance
 * @param state internal stored state of balloon
 */
internal class BalloonStateUpdate(
    val balloon: BalloonWindow,
    val state: MutableState<BalloonWindow?>
) {
    /**
     * Replaces the stored value with this balloon on every call.
     */
    fun update() {
        state.value = balloon
    }
}
