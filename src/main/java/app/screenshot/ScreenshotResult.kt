/*
 * Capture outcome: Empty until a capture reports, then either a Success bitmap or an Error.
 */
package app.screenshot

import android.graphics.Bitmap

sealed class ScreenshotResult {
    object Empty : ScreenshotResult()
    data class Success(val data: Bitmap) : ScreenshotResult()
    data class Error(val exception: Exception) : ScreenshotResult()
}
