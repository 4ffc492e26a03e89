/*
 * Draws the rule icon through LabeledIcon, with the rule colour as its unselected background.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.letmespeak.R
import colors.AppColors

/**
 * Sizes triple with large, from a 40dp circle and 20dp glyph to 120dp and 60dp.
 */
@Composable
fun RuleIcon(
    selected: Boolean,
    modifier: Modifier = Modifier,
    large: Boolean = false
) = LabeledIcon(
    selected = selected,
    iconRes = R.drawable.ic_rule_filled,
    color = AppColors.ruleColor,
    modifier = modifier,
    size = if (large) 120.dp else 40.dp,
    iconSize = if (large) 60.dp else 20.dp
)
