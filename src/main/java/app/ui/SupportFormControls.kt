package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import colors.AppColors

/**
 * An icon button on a rounded square with [cornerRadius] dp corners; [buttonType] 2 is the light
 * one, any other the accent one.
 */
@Composable
fun AppIconButton(
    modifier: Modifier = Modifier,
    cornerRadius: Int,
    buttonType: Int = 1,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(
        modifier.clip(RoundedCornerShape(cornerRadius.dp))
            .background(if (buttonType == 2) AppColors.accentBackground else AppColors.accent)
            .clickable(onClick = onClick)
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) { content() }
}

/** The app's indeterminate spinner with a stroke of [strokeWidth] dp. */
@Composable
fun AppProgressIndicator(modifier: Modifier = Modifier, color: Color, strokeWidth: Int) =
    linearProgress(modifier, color, strokeWidth.dp)
