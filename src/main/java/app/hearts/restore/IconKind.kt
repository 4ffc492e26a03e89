/*
 * Maps each icon choice to the drawable resource that IconButton paints.
 */
package app.hearts.restore

import org.letmespeak.R

enum class IconKind(iconRes: Int) {
    Close(R.drawable.ic_close),
    Pause(R.drawable.ic_pause);

    val iconRes = iconRes
}
