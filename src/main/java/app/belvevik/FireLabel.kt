/*
 * Draws a small fixed 26 by 24 dp badge with a rounded coloured background and one text glyph
 * centered in it, using the app's label colour and typography.
 */
package app.belvevik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography

@Composable
fun fireLabel(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so size and background are applied after anything it
    // chains.
    Box(
        modifier = modifier
            .size(width = 26.dp, height = 24.dp)
            .background(color = AppColors.fireLabelBackground,
                shape = RoundedCornerShape(12.dp, 12.dp, 12.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "\uD83D\uDD25",
            color = AppColors.fireLabelText,
            style = AppTypography.fireLabelStyle
        )

    }
}
