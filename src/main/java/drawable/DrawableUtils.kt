package drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import e1.i
import e1.j_2

/**
 * NONE skips locking, so concurrent first use could create two Handlers.
 */
val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}

fun Drawable.sizeOf(): Long {

    return if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {

        j_2.a(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {

        i.c
    }
}
