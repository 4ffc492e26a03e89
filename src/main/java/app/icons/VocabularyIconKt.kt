package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fc.AppColors
import org.letmespeak.R

/**
 * Показать иконку словаря
 * @param modifier стиль
 */
@Composable
fun vocabularyIcon(selected: Boolean, modifier: Modifier = Modifier, large: Boolean = false) {
    // Keep both sizes in step with the other icons: the label is half the icon size in either
    // mode.
    LabeledIcon(
        selected = selected,
        iconId = R.drawable.ic_vocabulary_filled,
        color = AppColors.vocabularyColor,
        modifier = modifier,
        iconSizeDp = if (large) 120 else 40,
        labelHeightDp = if (large) 60 else 20
    )
}
