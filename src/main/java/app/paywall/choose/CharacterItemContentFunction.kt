/*
 * Draws one character card for the choice grid from a PaywallCharacterItem, handing the clicked
 * item back through ItemSelectionAction.
 */
package app.paywall.choose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R
import paywall2.PaywallCharacterItem
import typography.AppTypography

/**
 * One character card: its name and its price in the configured currency. The selected card is
 * filled with the accent colour.
 */
@Composable
internal fun CharacterItem(item: PaywallCharacterItem, onClick: (PaywallCharacterItem) -> Unit) {
    val character = item.character
    // Modifier order matters: the outer 8dp padding leaves a gap between cards, and because
    // clickable comes after background, the tappable area is the filled card without that gap,
    // while the inner 16dp padding stays inside it.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .background(if (item.isSelected) AppColors.accent else AppColors.sheetBackground, RoundedCornerShape(16.dp))
            .clickable(onClick = ItemSelectionAction(onClick, item))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The NFT name wins when present; otherwise the rarity string is formatted with the
        // rarity, so a character with no NFT and rarity 3 shows that string with 3, and missing
        // properties give 0.
        Text(
            text = character.nft?.details?.name ?: stringResource(R.string.paywall_choose_rarity, character.properties?.rarity ?: 0),
            color = AppColors.textPrimary,
            style = AppTypography.titleMedium
        )
        // Price and currency are joined with one space, so "4.99" and "USD" show as "4.99 USD".
        Text(
            text = "${character.priceTextInCurrency} ${character.priceCurrencyFromConfig}",
            color = AppColors.textPrimary,
            style = AppTypography.bodyLarge
        )
    }
}
