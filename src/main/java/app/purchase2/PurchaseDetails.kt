/*
 * Draws a character card: a level badge built from the image, the daily reward, a count of
 * remaining visas and, if asked, a price panel, with an optional "new" icon on top. The outer Box
 * lets that icon overlap the bordered Column instead of taking space inside it. Callers set the
 * image size and whether the price panel shows, and the click and progress values reach only that
 * panel.
 */
package app.purchase2

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.wrappers.DailyRewardCard
import app.compose.wrappers.drawLevelBadge
import currency.Currency
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
fun PriceRewardRow(
    nftImage: Any?,
    level: Int,
    price: String,
    priceCurrency: Currency,
    dailyReward: String,
    dailyRewardCurrency: Currency,
    visaLeft: Int,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    imageSize: Dp = 120.dp,
    showTransaction: Boolean = true,
    isNew: Boolean = false,
    progress: Boolean = false,
) {
    Box {
        // The caller's modifier wraps the fixed styling, so a width it sets, such as the result
        // sheet's 168 dp, covers the border and the 16 dp padding as well.
        Column(
            modifier = modifier.then(
                Modifier
                    .defaultMinSize(minWidth = 162.dp)
                    .border(1.dp, AppColors.cardBorder, RoundedCornerShape(16.dp))
                    .padding(16.dp)
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // imageSize is forwarded as the badge's fontSize argument.
            drawLevelBadge(nftImage, level, fontSize = imageSize)
            Spacer(Modifier.height(12.dp))
            DailyRewardCard(
                dailyReward,
                dailyRewardCurrency,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            Spacer(Modifier.height(12.dp))
            // visaLeft is passed both as the plural quantity and as the format argument, so the
            // count picks the wording and is also printed in it.
            Text(
                pluralStringResource(R.plurals.purchase_character_visa_left, visaLeft, visaLeft),
                color = AppColors.accent,
                textAlign = TextAlign.Center,
                style = AppTypography.caption
            )

            // The spacer sits inside the check too, so a hidden panel leaves no trailing gap;
            // progress reaches the panel as isSelected.
            if (showTransaction) {
                Spacer(Modifier.height(12.dp))
                CurrencyPanel(
                    isSelected = progress,
                    value = price,
                    currency = priceCurrency,
                    onClick = onButtonClick,
                )
            }
        }

        // Declared after the Column so it is drawn above the card's border and padding.
        if (isNew) {
            // "new" badge in the top-start corner of the card
            Image(
                painter = painterResource(R.drawable.ic_new_character),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp)
                    .size(24.dp)
            )
        }
    }
}
