/*
 * Draws the TikTok icon by passing its white drawable and the AppColors TikTok colour to
 * LabeledIcon.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R

@Composable
fun tiktokIcon(selected: Boolean, modifier: Modifier = Modifier, large: Boolean = false) {
    // Sizes follow large: a 120 dp box with a 60 dp icon, otherwise 40 with 20.
    LabeledIcon(
        selected = selected,
        iconRes = R.drawable.ic_tiktok_white,
        color = AppColors.tiktokColor,
        modifier = modifier,
        size = if (large) 120.dp else 40.dp,
        iconSize = if (large) 60.dp else 20.dp
    )
}
