/*
 * Two circular progress composables. circularProgress draws its own determinate arc on a 40dp
 * Canvas, and linearProgress hands off to Material's indeterminate CircularProgressIndicator, with
 * the app's progress color as its default.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.AppColors

/**
 * Determinate circular progress, drawn as an arc that starts at the top.
 */
@Composable
fun circularProgress(
    progress: Float, modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary, strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth
) {
    // Stroke width is converted from dp to pixels with the current density.
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }
    val stroke = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
    Canvas(modifier = modifier.progressSemantics(progress).size(40.dp)) {
        // Progress from 0 to 1 maps to 0 to 360 degrees; 0.25 gives 90 degrees, sweeping clockwise
        // from the top (270) to the right side.
        val sweep = progress * 360f
        // Inset the arc by half the stroke so it stays inside the canvas
        val inset = stroke.width / 2
        // With a 40dp canvas at density 2 (80px) and a 4dp stroke (8px), the inset is 4px and the
        // diameter is 72px.
        val diameter = size.width - 2 * inset
        drawArc(
            color = color,
            startAngle = 270f,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = Size(diameter, diameter),
            style = stroke
        )
    }
}

/**
 * Indeterminate circular progress indicator.
 */
@Composable
fun linearProgress(
    modifier: Modifier = Modifier,
    color: Color = AppColors.progressColor, strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth
) {
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth
    )
}
