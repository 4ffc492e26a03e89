package app.screenshot

import androidx.compose.runtime.DisposableEffectResult

/**
 * ScreenshotDisposable
 *
 * Clears any previous instances of capture listeners that may be bound
 * to the screenshot state.
 */
class ScreenshotDisposable(val state: ScreenshotState) : DisposableEffectResult {
    /**
     * Runs when Screenshot leaves composition. onCapture stays null until it registers again.
     */
    override fun dispose() {
        state.onCapture = null
    }
}
