/*
 * Shows the balloon aligned above its anchor, then dismisses it after two seconds.
 */
package app.chat

import com.skydoves.balloon.compose.BalloonWindow

internal object BalloonConfigurator : (BalloonWindow) -> Unit {

    override fun invoke(balloonWindow: BalloonWindow) {
        balloonWindow.showAlignTop(0, 0)
        balloonWindow.dismissWithDelay(2000L)
    }
}
