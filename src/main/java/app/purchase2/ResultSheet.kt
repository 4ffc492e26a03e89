/*
 * Bottom sheet reporting how a purchase ended. It shows the character as a compact card without
 * its price panel, then a title and description picked by whether the result is Success or Error,
 * then that case's buttons. Those buttons call the callbacks stored in the result. Any result
 * other than Success gets the unavailable texts and the error colour.
 */
package app.purchase2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import character.Character
import app.ui.AppBottomSheetContainer
import colors.AppColors
import typography.AppTypography
import app.ui.IconLabel
import app.ui.ToggleButton
import org.letmespeak.R

@Composable
fun PurchaseResultSheet(
    character: Character,
    modifier: Modifier = Modifier,
    result: PurchaseResult,
) {
    AppBottomSheetContainer(
        modifier,
        28.dp,
    ) {
        // Computed once so the title, its colour and the description always agree; the throwable
        // inside Error is never shown.
        val success = result is PurchaseResult.Success
        val title = if (success) {
            R.string.purchase_character_purchase_success_title
        } else {
            R.string.purchase_character_character_unavailable_title
        }
        val titleColor = if (success) {
            AppColors.accent
        } else {
            AppColors.error
        }
        val desc = if (success) {
            R.string.purchase_character_purchase_success_description
        } else {
            R.string.purchase_character_character_unavailable_description
        }
        
        // Missing properties fall back to level 0 and 0 visas, and isNew is true only when
        // isInviteAvailable is exactly true, so null counts as false.
        PriceRewardRow(
            nftImage = character.nft?.details?.image,
            level = character.properties?.rarity ?: 0,
            price = character.priceText,
            priceCurrency = character.priceCurrency,
            dailyReward = character.earningText,
            dailyRewardCurrency = character.earningCurrency,
            visaLeft = character.properties?.visaLeft ?: 0,
            onButtonClick = EmptyUnitAction,
            modifier = Modifier.width(168.dp),
            showTransaction = false,
            isNew = character.properties?.isInviteAvailable == true,
            imageSize = 80.dp,
            progress = false
        )
        Spacer(Modifier.height(24.dp))
        Text(
            stringResource(title),
            color = titleColor,
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(desc),
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )
        Spacer(Modifier.height(28.dp))
        // Checking the type here instead of reusing success lets Kotlin smart-cast result, so each
        // case's callbacks can be read.
        if (result is PurchaseResult.Success) {
            IconLabel(
                textRes = R.string.purchase_character_purchase_continue_shopping,
                onClick = result.onContinueShoppingClick,
            )
            Spacer(Modifier.height(12.dp))
            ToggleButton(
                textRes = R.string.purchase_character_purchase_play_now,
                onClick = result.onPlayNowClick,
            )
        } else if (result is PurchaseResult.Error) {
            // Error offers only a single close button.
            ToggleButton(
                textRes = R.string.transaction_error_button,
                onClick = result.onCloseClick,
            )
        } 
    }
}
