package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fc.AppColors
import org.letmespeak.R

/**
 * Показать иконку карточки
 * @param modifier стиль
 */
@Composable
fun cardIcon(selected: Boolean, modifier: Modifier = Modifier, large: Boolean = false) {
    // Large triples both sizes (40→120 dp, 20→60 dp), so the label stays half the icon height.
    LabeledIcon(
        selected = selected,
        iconId = R.drawable.ic_card_filled,
        color = AppColors.cardColor,
        modifier = modifier,
        iconSizeDp = if (large) 120 else 40,
        labelHeightDp = if (large) 60 else 20
    )
}
