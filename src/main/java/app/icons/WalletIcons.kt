/*
 * Draws the wallet icon through LabeledIcon, with the wallet colour as its unselected background.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.letmespeak.R
import colors.AppColors

/**
 * Setting large gives a 120dp circle with a 60dp glyph; otherwise the circle is 40dp with a 20dp
 * glyph.
 */
@Composable
fun WalletIcon(
    selected: Boolean,
    modifier: Modifier = Modifier,
    large: Boolean = false
) = LabeledIcon(
    selected = selected,
    iconRes = R.drawable.ic_wallet_filled,
    color = AppColors.walletIconColor,
    modifier = modifier,
    size = if (large) 120.dp else 40.dp,
    iconSize = if (large) 60.dp else 20.dp
)
