package app.ui

import android.content.res.Resources
import kotlin.math.roundToInt

// dp to whole pixels with the display density.
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
