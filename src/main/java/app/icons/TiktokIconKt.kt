package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fc.AppColors
import org.letmespeak.R

@Composable
fun tiktokIcon(selected: Boolean, modifier: Modifier = Modifier, large: Boolean = false) {
    // Sizes stay in step with the sibling icons; the label height is half the icon size.
    LabeledIcon(
        selected = selected,
        iconId = R.drawable.ic_tiktok_white,
        color = AppColors.tiktokColor,
        modifier = modifier,
        iconSizeDp = if (large) 120 else 40,
        labelHeightDp = if (large) 60 else 20
    )
}
