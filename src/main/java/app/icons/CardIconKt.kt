/*
 * Draws the card icon by handing its drawable and the AppColors card colour to LabeledIcon.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R

/**
 * Показать иконку карточки
 * @param modifier стиль
 */
@Composable
fun cardIcon(selected: Boolean, modifier: Modifier = Modifier, large: Boolean = false) {
    // The large flag picks both sizes together, so the icon stays half the box: 60 of 120 dp, else
    // 20 of 40 dp.
    LabeledIcon(
        selected = selected,
        iconRes = R.drawable.ic_card_filled,
        color = AppColors.cardColor,
        modifier = modifier,
        size = if (large) 120.dp else 40.dp,
        iconSize = if (large) 60.dp else 20.dp
    )
}
