/*
 * Draws the privacy policy icon through LabeledIcon, using the shared prompt colour as its
 * unselected background.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.letmespeak.R
import colors.AppColors

/**
 * The large flag gives a 120dp circle with a 60dp glyph; otherwise the circle is 40dp with a 20dp
 * glyph.
 */
@Composable
fun PrivacyPolicyIcon(
    selected: Boolean,
    modifier: Modifier = Modifier,
    large: Boolean = false
) = LabeledIcon(
    selected = selected,
    iconRes = R.drawable.ic_privacy_policy_filled,
    color = AppColors.promptColor,
    modifier = modifier,
    size = if (large) 120.dp else 40.dp,
    iconSize = if (large) 60.dp else 20.dp
)
