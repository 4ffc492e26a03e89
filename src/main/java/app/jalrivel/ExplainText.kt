/*
 * Shows text as a speech bubble, in body typography and the primary text color.
 */
package app.jalrivel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography

@Composable
fun ExplainText(text: String, modifier: Modifier = Modifier) {
    // The background is applied before padding, so the bubble spans the inset text. The corners
    // run top-start, top-end, bottom-end, bottom-start, which makes the start side sharper.
    Text(
        text,
        modifier = modifier
            .background(AppColors.bubbleBackground, RoundedCornerShape(4.dp, 20.dp, 20.dp, 4.dp))
            .padding(horizontal = 20.dp, vertical = 16.dp),
        color = AppColors.textPrimary,
        style = AppTypography.body
    )
}
