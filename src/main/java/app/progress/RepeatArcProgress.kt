package app.progress

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import colors.AppColors

/**
 * A word's repeat stage as a ring: a grey track with an accent arc, a third for 8 hours, two
 * thirds for 24, whole when learned; [hour] (the hours left) does not change the arc.
 */
@Composable
fun RepeatArcProgress(modifier: Modifier = Modifier, state: RepeatState, hour: Long) {
    val sweep = when (state) {
        RepeatState.Empty -> 0f
        RepeatState.Hour8 -> 120f
        RepeatState.Hour24 -> 240f
        RepeatState.Learned -> 360f
    }
    Canvas(modifier) {
        val stroke = Stroke(width = size.minDimension / 10)
        drawArc(AppColors.progressBackground, 0f, 360f, false, style = stroke)
        drawArc(AppColors.accent, -90f, sweep, false, style = stroke)
    }
}
