package app.extensions

import android.view.View

/** Whether the view is laid out right to left. */
val View.isRtl: Boolean
    get() = layoutDirection == View.LAYOUT_DIRECTION_RTL
