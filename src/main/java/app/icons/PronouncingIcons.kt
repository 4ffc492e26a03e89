/*
 * Draws the pronouncing icon through LabeledIcon, using the same prompt colour as the privacy
 * policy icon.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.letmespeak.R
import colors.AppColors

/**
 * Setting large switches the circle from 40dp to 120dp and the glyph from 20dp to 60dp.
 */
@Composable
fun PronouncingIcon(
    selected: Boolean,
    modifier: Modifier = Modifier,
    large: Boolean = false
) = LabeledIcon(
    selected = selected,
    iconRes = R.drawable.ic_pronouncing,
    color = AppColors.promptColor,
    modifier = modifier,
    size = if (large) 120.dp else 40.dp,
    iconSize = if (large) 60.dp else 20.dp
)
