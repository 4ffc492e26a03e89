/*
 * Shows the balloon above its anchor without offset, then dismisses it after 2000 milliseconds.
 */
package app.animation

import com.skydoves.balloon.compose.BalloonWindow
import kotlin.Unit

object BalloonWindowInit : (BalloonWindow) -> Unit {
    override fun invoke(balloonWindow: BalloonWindow) {
        balloonWindow.showAlignTop(0, 0)
        balloonWindow.dismissWithDelay(2000L)
    }
}
