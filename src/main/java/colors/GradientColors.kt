/*
 * Fixed colour values for gradients, several of them shared. buttonEnd, progressStart and
 * rewardStart all equal AppGradient.end, and buttonStart equals AppGradient.start. progressEnd,
 * energyEnd and rewardEnd are also one value.
 */
package colors

import androidx.compose.ui.graphics.Color

object GradientColors {
    val start = Color(0xFF7B6CFF)
    val middle = Color(0xFF5B4CFF)
    val end = Color(0xFF2F80ED)
    val progressStart = Color(0xFFFFC933)
    val progressEnd = Color(0xFFFF8A00)
    val energyStart = Color(0xFFFFD84D)
    val energyEnd = Color(0xFFFF8A00)
    val buttonStart = Color(0xFFFFE07A)
    val buttonEnd = Color(0xFFFFC933)
    val rewardStart = Color(0xFFFFC933)
    val rewardEnd = Color(0xFFFF8A00)
}

// The raised face of yellow/gradient panels, top to bottom.
object AppGradient {
    val start = Color(0xFFFFE07A)
    val end = Color(0xFFFFC933)
}
