/*
 * Provides two horizontal line composables. DashedLine fills the width, can indent from the start,
 * and strokes a dashed line on a canvas whose height equals the line thickness. Indicator only
 * delegates to Material's Divider.
 */
package ui.drawing

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.AppColors

@Composable
fun DashedLine(
    modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = AppColors.lineColor,
    phase: Float = 10f, dashLength: FloatArray = floatArrayOf(10f, 10f), padding: Float = .0f,
) {
    var xModifier = modifier
    // The padding is read as dp and applied only when non-zero; for example, 16f indents the line
    // by 16.dp.
    if (padding != .0f) xModifier = xModifier.padding(start = padding.dp)
    // A zero thickness is drawn as a single pixel
    val lineThickness = if (thickness == 0.dp) (1f / LocalDensity.current.density).dp else thickness
    xModifier = xModifier.fillMaxWidth().height(lineThickness)
    Canvas(xModifier) {
        // dashLength alternates on and off lengths in pixels, so the defaults give 10px dashes
        // with 10px gaps, offset by phase.
        val effect: PathEffect = PathEffect.dashPathEffect(dashLength, phase)
        // Draw a horizontal dashed line with the size of the height
        drawLine(color, Offset.Zero, Offset(size.width, 0f), size.height, pathEffect = effect)
    }
}


@Composable
fun Indicator(
    modifier: Modifier = Modifier, color: Color = AppColors.lineColor,
    thickness: Dp = 1.dp, startIndent: Dp = 0.dp,
) {
    // startIndent leaves an empty gap before the line begins.
    Divider(modifier, color, thickness, startIndent)
}
