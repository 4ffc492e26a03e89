package app.screenshot

import androidx.compose.runtime.mutableStateOf

/**
 * ScreenshotState
 *
 * Holds the result of a screen-shot capture, which can be read by the
 * consumer to see whether the capture succeeded or failed, together with
 * the callback that triggers a capture.
 */
class ScreenshotState() {
    /**
     * result
     *
     * holds the result of the screen-shot capture in the form of an
     * instance of [ScreenshotResult], the result encoded can be an
     * [ScreenshotResult.Error] or a [ScreenshotResult.Success]
     * instance.
     */
    val result = mutableStateOf<ScreenshotResult>(ScreenshotResult.Empty)

    /**
     * onCapture
     *
     * Store the types of callback that will raise a native screen-shot capture
     * as described by the [Screenshot] jetpack composable element, the callback
     * may be null if there are no [Screenshot] instances being displayed.
     */
    var onCapture: (() -> Unit)? = null
}
