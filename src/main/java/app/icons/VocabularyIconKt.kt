/*
 * Draws the vocabulary icon by handing its drawable and the AppColors vocabulary colour to
 * LabeledIcon.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R

/**
 * Показать иконку словаря
 * @param modifier стиль
 */
@Composable
fun vocabularyIcon(selected: Boolean, modifier: Modifier = Modifier, large: Boolean = false) {
    // With large set to true the box is 120 dp and the icon 60 dp. By default they are 40 and 20,
    // so the icon is always half the box.
    LabeledIcon(
        selected = selected,
        iconRes = R.drawable.ic_vocabulary_filled,
        color = AppColors.vocabularyColor,
        modifier = modifier,
        size = if (large) 120.dp else 40.dp,
        iconSize = if (large) 60.dp else 20.dp
    )
}
