package app.balloon

import com.skydoves.balloon.compose.BalloonWindow

/**
 * Helper class to update balloon state
 * @param visible current value of visible param
 * @param state internal stored state of balloon
 */
internal class RememberBalloonStateEffect(
    val visible: Boolean,
    val state: BalloonState,
    val onDismiss: (BalloonWindow) -> Unit
) {
    fun update() {
        // Visible: forward each balloon to onDismiss. Hidden: clear the action to null.
        if (visible) {
            state.action.value = {
                onDismiss(it)
            }
        } else {
            state.action.value = null
        }
    }
}
