package app.screenshot

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * Wraps content in a Box whose bounds are tracked, and registers a capture of exactly that area in
 * screenshotState. Every Screenshot sharing one state overwrites onCapture, and disposing any of
 * them clears it for all.
 */
@Composable
fun Screenshot(
    modifier: Modifier = Modifier,
    screenshotState: ScreenshotState,
    content: @Composable () -> Unit
) {
    // Get the view and application context.
    val view = LocalView.current
    // The effect is keyed on Unit, so the capture keeps the context and view from first
    // composition.
    val context = LocalContext.current

    // Holds the bounds for the boundaries around which the screenshot will
    // be carved from the device view.
    val boundsState = remember { mutableStateOf<Rect?>(null) }

    // Setup an effect to register the native screenshot capture into the
    // screenshot state so that it can be triggered externally by controls.
    DisposableEffect(Unit) {
        // Setup the native screenshot capture into the state so that it can be
        // raised externally to take a snapshot of the screen area defined by
        // the recorded bounds.
        screenshotState.onCapture = ScreenshotCapture(
            context,
            view,
            boundsState,
            screenshotState
        )
        // If this effect needs to cleanup then issue the screenshot dispose
        // method.
        ScreenshotDisposable(screenshotState)
    }

    // USE the built-in box composable element to attach the capture function.
    Box(
        modifier = modifier.onGloballyPositioned {
            // Compute the global coordinates for the compose element and based
            // on the API level for the application store these into boundsState
            // for use by the native screenshot capture later.
            boundsState.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Window coordinates match the source Rect that PixelCopy reads from the window.
                it.boundsInWindow()
            } else {
                // Root coordinates match the canvas translation applied before drawing the
                // LocalView.
                it.boundsInRoot()
            }
        },
        contentAlignment = Alignment.TopStart,
        content = { content() }
    )
}

/**
 * findActivity
 *
 * Handle the traversal of a contextWrapper instance until we find the host
 * compatibility activity that will be able to grant the necessary window
 * handles.
 */
fun Context.findActivity(): AppCompatActivity? {
    // Unwraps ContextWrapper layers recursively. It returns null when the chain ends without an
    // AppCompatActivity, as happens for a plain Activity.
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
