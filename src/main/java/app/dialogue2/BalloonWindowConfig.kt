package app.dialogue2

import app.balloon.BalloonState

/**
 * Passed as the configure step of the start-button balloon; sets auto-dismiss to 2_000L.
 */
object BalloonWindowConfig : (BalloonState) -> Unit {
    override fun invoke(balloonWindow: BalloonState) {
        balloonWindow.setSize(width = 0, height = 0)
        balloonWindow.setAutoDismiss(autoDismiss = 2_000L)
    }
}
