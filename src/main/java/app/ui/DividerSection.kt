/*
 * Two thin-line composables drawn by Indicator. Divider is a 40dp-wide rounded bar with 8dp
 * vertical padding and its own background color, while AppDivider passes its modifier and color
 * through unchanged.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import colors.AppColors
import ui.drawing.Indicator

@Composable
fun Divider() {
    // Padding comes before width and background, so the rounded background covers only the 40dp
    // bar and not the padding around it.
    val colors = Modifier.padding(vertical = 8.dp).width(40.dp)
        .background(color = AppColors.dividerBackground, shape = RoundedCornerShape(4.dp))
    Indicator(colors, AppColors.divider, 4.dp)
}

// A thin full-width line between list rows.
@Composable
fun AppDivider(modifier: Modifier = Modifier, color: Color = AppColors.divider) {
    Indicator(modifier, color)
}
