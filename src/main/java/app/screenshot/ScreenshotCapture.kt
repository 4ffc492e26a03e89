package app.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

/**
 * ScreenshotCapture
 *
 * Provides the ability to capture a screen-shot when used inside a jetpack
 * compose stage.
 */
class ScreenshotCapture(
    val context: Context,
    val view: View,
    val boundsState: MutableState<Rect?>,
    val screenshotState: ScreenshotState
) : () -> Unit {
    /**
     * Captures the area last stored in boundsState. It returns without touching result when the
     * bounds are null or zero-sized, or when no AppCompatActivity or window is found. Sizes are
     * truncated, so a width of 100.7f gives a 100 px bitmap. RGB_565 stores 16 bits per pixel and
     * no alpha.
     */
    override fun invoke() {
        // Get the currently recorded bounds rectangle.
        val bounds = boundsState.value
        // If we failed to capture a bounds rectangle, then we cannot proceed.
        if (bounds == null) return
        // If width or height are zero, then we cannot create a bitmap.
        if (bounds.width == 0f || bounds.height == 0f) return

        // Get the host activity.
        val host = context.findActivity()
        // If we failed to find a host activity, we cannot proceed.
        if (host == null) return

        // Get the host window; without one we cannot proceed.
        val window = host.window ?: return

        // Get the native screenshot bitmap type value for the current compose
        // screen-shot. If this fails, then to store the screen-shot result in
        // the error state with the throwable encountered.
        screenshotState.result.value = try {
            // Creates a bitmap based on the compose view height and width.
            val bitmap = Bitmap.createBitmap(
                bounds.width.toInt(),
                bounds.height.toInt(),
                Bitmap.Config.RGB_565
            )
            // On Android API 26+ we can use pixel copy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The region of the window to copy.
                val scale = android.graphics.Rect(
                    bounds.left.toInt(),
                    bounds.top.toInt(),
                    bounds.right.toInt(),
                    bounds.bottom.toInt(),
                )
                // Copy the current pixels from the host window, to the resulting bitmap, from the
                // specified rectangle (from the call above).
                val pixelCopyListener = PixelCopyListener()
                // The listener runs on the main thread once the copy finishes.
                val handler = Handler(Looper.getMainLooper())
                // PixelCopy is asynchronous, so the result is assigned once the listener reports.
                // The Rect is in window coordinates, which matches boundsInWindow.
                PixelCopy.request(window, scale, bitmap, { copyResult ->
                    pixelCopyListener.onPixelCopyFinished(copyResult)
                    screenshotState.result.value = if (copyResult == PixelCopy.SUCCESS) {
                        ScreenshotResult.Success(bitmap)
                    } else {
                        ScreenshotResult.Error(RuntimeException("PixelCopy failed with result $copyResult"))
                    }
                }, handler)
                return
                // Below API 26 we rely on the draw method of the compose view.
            } else {
                // Attach a canvas to the generated bitmap.
                val canvas = Canvas(bitmap)
                // Moves the canvas to the correct place, otherwise it will be drawn in the top
                // left corner of the image.
                canvas.translate(-bounds.left, -bounds.top)
                // Paint the contents of the compose view onto the canvas.
                view.draw(canvas)
                // Unset the canvas resources from the canvas.
                canvas.setBitmap(null)
            }
            // If we were successful in getting the screenshot, we write out a successful instance
            // of the result.
            ScreenshotResult.Success(bitmap)
        } catch (exception: Exception) {
            // If we are handed some form of error, then record that error in the result to send to
            // the consumer.
            ScreenshotResult.Error(exception)
        }
    }
}
