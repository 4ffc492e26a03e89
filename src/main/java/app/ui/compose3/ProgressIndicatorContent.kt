package app.ui.compose3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.ui.GradientBar
import app.ui.theme.AppColors
import reward.view.RewardCardColor

/**
 * Full-width bar, 8dp high, filled with the app gradient over RewardCardColor. size and the
 * trailing 1 go straight to GradientBar.
 */
@Composable
fun ProgressIndicatorContent(size: Float, modifier: Modifier = Modifier) {
    GradientBar(
        size, Brush.horizontalGradient(colors = listOf(AppColors.start, AppColors.end)), backgroundColor = RewardCardColor, modifier
            .fillMaxWidth()
            .height(8.dp), 1
    )
}
