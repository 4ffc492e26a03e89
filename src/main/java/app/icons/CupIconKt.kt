package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fc.AppColors
import org.letmespeak.R

/**
 * Показать иконку кубка
 * @param modifier стиль
 */
@Composable
fun cupIcon(selected: Boolean, modifier: Modifier = Modifier, large: Boolean = false) {
    // A 40 or 120 dp icon with a 20 or 60 dp label; both scale by three together.
    LabeledIcon(
        selected = selected,
        iconId = R.drawable.ic_cup_filled,
        color = AppColors.cupColor,
        modifier = modifier,
        iconSizeDp = if (large) 120 else 40,
        labelHeightDp = if (large) 60 else 20
    )
}
