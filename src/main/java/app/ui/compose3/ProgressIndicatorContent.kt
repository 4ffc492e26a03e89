package app.ui.compose3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.ui.GradientBar
import colors.AppColors

/**
 * Full-width bar, 8dp high, filled with the app gradient over the progress track, with round caps. size goes straight to GradientBar.
 */
@Composable
fun ProgressIndicatorContent(size: Float, modifier: Modifier = Modifier) {
    GradientBar(
        size, Brush.horizontalGradient(colors = listOf(AppColors.start, AppColors.end)), backgroundColor = AppColors.progressTrack, modifier
            .fillMaxWidth()
            .height(8.dp), StrokeCap.Round
    )
}
