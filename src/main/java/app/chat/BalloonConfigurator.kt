package app.chat

import com.skydoves.balloon.compose.BalloonWindow

/**
 * A singleton, so the balloon state receives the same configurator instance on every
 * recomposition.
 */
internal object BalloonConfigurator : (BalloonWindow) -> Unit {

    override fun invoke(balloonWindow: BalloonWindow) {
        balloonWindow.a(0, 0)
        balloonWindow.b(2000L)
    }
}
