/*
 * Shared helpers: a main-looper Handler, created on first use, that schedules drawable frames, and
 * a drawable's intrinsic dimensions as a Compose Size.
 */
package drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}

fun Drawable.sizeOf(): Size {

    return if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {

        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {

        Size.Unspecified
    }
}
