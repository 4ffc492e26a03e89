/*
 * Draws the cup icon by handing its drawable and the AppColors cup colour to LabeledIcon.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R

/**
 * Показать иконку кубка
 * @param modifier стиль
 */
@Composable
fun cupIcon(selected: Boolean, modifier: Modifier = Modifier, large: Boolean = false) {
    // Both sizes follow large, so the icon is half the box either way: 120/60 dp when large, 40/20
    // dp otherwise.
    LabeledIcon(
        selected = selected,
        iconRes = R.drawable.ic_cup_filled,
        color = AppColors.cupColor,
        modifier = modifier,
        size = if (large) 120.dp else 40.dp,
        iconSize = if (large) 60.dp else 20.dp
    )
}
