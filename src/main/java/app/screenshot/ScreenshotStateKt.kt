package app.screenshot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * rememberScreenshotState
 *
 * Creates a [ScreenshotState] that is remembered across recompositions.
 */
@Composable
fun rememberScreenshotState(): ScreenshotState {
    // The same instance is kept across recompositions, so onCapture and result survive them.
    return remember { ScreenshotState() }
}
