package app.ui.compose2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.AppColors

/**
 * Every argument is passed to Snackbar by position, so this parameter order must match Snackbar's.
 * The background defaults to snackbarColor and the content color to surface, as Snackbar's own default.
 */
@Composable
fun StyledSurface(
    modifier: Modifier = Modifier,
    overlay: @Composable (() -> Unit)? = null,
    selected: Boolean = false,
    shape: Shape = RoundedCornerShape(16.dp),
    color: Color = AppColors.snackbarColor,
    contentColor: Color = AppColors.surface,
    tonalElevation: Dp = 8.dp,
    content: @Composable () -> Unit
) = Snackbar(modifier, overlay, selected, shape, color, contentColor, tonalElevation, content)
