/*
 * Draws a vertical list of key sources as tappable rows, each showing an icon, a single-line label
 * and a trailing arrow. AddressList walks the list and hands each entry to AddressItem.
 * AddressItem picks an icon and label from the entry's subtype and passes them to TokenItem, which
 * lays out the row. Both when expressions in AddressItem have no else branch, so they compile only
 * if DefaultKeySource and Other cover every KeySource.
 */
package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import colors.AppColors
import keys.KeySource
import keys.KeySource.DefaultKeySource
import keys.KeySource.Other
import org.letmespeak.R
import typography.AppTypography
import ui.drawing.Indicator

@Composable
fun TokenItem(iconRes: Int, label: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        Spacer(modifier = Modifier.size(12.dp))
        // The weight gives the label all the width left after the fixed icon and spacers, so the
        // arrow stays at the end and long labels are cut with an ellipsis.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = AppColors.labelText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.itemLabel
        )
        Spacer(modifier = Modifier.size(12.dp))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = AppColors.iconTint,
            modifier = Modifier.padding(start = 0.dp, end = 16.dp, top = 0.dp, bottom = 0.dp)
        )
    }
}

@Composable
fun AddressItem(modifier: Modifier = Modifier, address: KeySource, onClick: () -> Unit) {
    // Both values come from the same subtype check: DefaultKeySource shows a fixed string
    // resource, and Other shows its shortPubKey.
    TokenItem(
        iconRes = when(address) {
            is DefaultKeySource -> R.drawable.ic_yellow_wallet
            is Other -> R.drawable.ic_blue_wallet
        },
        modifier = modifier,
        label = when(address) {
            is DefaultKeySource -> stringResource(R.string.profile_game_balance_title)
            is Other -> address.shortPubKey
        },
        onClick = onClick,
    )
}

@Composable
fun Divider() {
    // The 60dp start inset is 16dp of row padding plus the 32dp icon plus the 12dp spacer, so the
    // line starts under the label text; the 16dp end inset matches the row padding.
    Indicator(
        modifier = Modifier.padding(start = 60.dp, end = 16.dp)
    )
}

@Composable
fun AddressList(modifier: Modifier = Modifier, tokenAddresses: List<KeySource>, onClick: (KeySource) -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        tokenAddresses.forEachIndexed { index, address ->
            AddressItem(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                address = address,
                onClick = { onClick(address) },
            )
            // Dividers go only between rows: with 3 items the last index is 2, so dividers follow
            // items 0 and 1. An empty list draws nothing.
            if(index != tokenAddresses.lastIndex) {
                Divider()
            }
        }
    }
}
