/*
 * Sets a balloon's action to show it aligned to the top with zero offsets, then dismiss it after
 * two seconds.
 */
package app.dialogue2

import app.balloon.BalloonState

object BalloonWindowConfig : (BalloonState) -> Unit {
    override fun invoke(balloonWindow: BalloonState) {
        balloonWindow.action.value = { window ->
            window.showAlignTop(0, 0)
            window.dismissWithDelay(2_000L)
        }
    }
}
