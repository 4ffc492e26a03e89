package divider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import colors.AppColors

/**
 * A horizontal dashed line: intervals are the dash and gap lengths in pixels, phase the offset
 * of the first dash; the line is dashCount periods long, or the full width if that is shorter.
 */
@Composable
fun DashedDivider(
    thickness: Dp,
    intervals: FloatArray,
    phase: Float,
    dashCount: Int,
    modifier: Modifier = Modifier,
    color: Color = AppColors.divider,
) {
    Canvas(modifier = modifier.fillMaxWidth().height(thickness)) {
        val length = minOf(size.width, intervals.sum() * dashCount)
        drawLine(
            color = color,
            start = Offset(0f, size.height / 2),
            end = Offset(length, size.height / 2),
            strokeWidth = thickness.toPx(),
            pathEffect = PathEffect.dashPathEffect(intervals, phase),
        )
    }
}
