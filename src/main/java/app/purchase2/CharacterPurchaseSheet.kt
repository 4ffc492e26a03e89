/*
 * Builds the bottom sheet for confirming a character purchase: a character summary row, a heading,
 * a price row and one action button. The single flag showPurchaseButton drives three things
 * together. It decides whether the heading shows the top-up amount with a currency icon, whether
 * the price row uses enabled or disabled colours, and whether the button confirms the purchase or
 * opens the wallet top-up.
 */
package app.purchase2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.AppColors
import app.ui.AppBottomSheetContainer
import app.ui.PrimaryButton as IndigoButton
import currency.Currency
import currencyicons.iconDrawable
import character.Character as MarketCharacter
import org.letmespeak.R
import typography.AppTypography
import wallet.CurrencyBadge
import wallet.rememberCurrencyBadgeState

@Composable
internal fun PurchaseSheet(
    character: MarketCharacter,
    price: String,
    topUpPrice: String?,
    showPurchaseButton: Boolean,
    modifier: Modifier = Modifier,
    currency: Currency = Currency.USDC,
    confirmPurchaseClick: () -> Unit,
    onTopUpClick: () -> Unit
) {
    AppBottomSheetContainer(
        modifier = modifier,
        topPadding = 28.dp,
    ) {
        val properties = character.properties
        // When the character has no properties, rarity and XP level fall back to 0 and invite
        // availability to false. The empty lambda means that callback does nothing in this sheet.
        PriceRewardRow(
            character.nft?.details?.image,
            properties?.rarity ?: 0,
            character.priceText,
            character.priceCurrency,
            character.earningText,
            character.earningCurrency,
            properties?.xpLevel ?: 0,
            {},
            Modifier.width(168.dp),
            80.dp,
            false,
            properties?.isInviteAvailable ?: false
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The heading's icon is fixed to Currency.USDC, independent of the currency parameter that
        // the price row below receives.
        PurchaseConfirmation(topUpPrice, currency = Currency.USDC, showPurchaseButton)
        Spacer(modifier = Modifier.height(24.dp))
        PriceRow(showPurchaseButton, price, currency = currency)
        Spacer(modifier = Modifier.height(12.dp))
        // Purchase allowed shows the confirm button built from a resource id; otherwise the top-up
        // button gets resolved text and full width.
        if (showPurchaseButton) {
            IndigoButton(
                R.string.purchase_character_confirm_purchase_button,
                onClick = confirmPurchaseClick
            )
        } else {
            // This extra spacer makes the gap above the top-up button 24dp instead of the 12dp the
            // confirm button gets.
            Spacer(modifier = Modifier.height(12.dp))
            IndigoButton(
                stringResource(R.string.purchase_character_top_up_my_wallet_button),
                Modifier.fillMaxWidth(),
                onClick = onTopUpClick
            )
        }
    }
}

@Composable
private fun PriceRow(
    enabled: Boolean,
    price: String,
    modifier: Modifier = Modifier,
    currency: Currency = Currency.USDC,
) {
    // The caller passes showPurchaseButton as enabled, so the price is greyed out exactly when the
    // user must top up first.
    val textColor = if (enabled) AppColors.primary else AppColors.disabled
    val backgroundColor = if (enabled) AppColors.surface else AppColors.disabledSurface
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = price,
            color = textColor,
            style = AppTypography.body
        )
        // The weighted spacer takes all leftover width, pushing the currency badge to the row's
        // right end.
        Spacer(modifier = Modifier.weight(1f))
        CurrencyBadge(rememberCurrencyBadgeState(currency))
    }
}

@Composable
private fun PurchaseConfirmation(text: String?, currency: Currency, showPurchaseButton: Boolean) {
    // The amount-with-icon heading needs both a top-up price and a disallowed purchase; any other
    // combination falls back to the plain title.
    if (text != null && !showPurchaseButton) {
        val source = stringResource(R.string.purchase_character_confirm_purchase_you_need_money_description, text)
        // The formatted resource embeds text, and indexOf finds its first occurrence. For a source
        // "Add 5 to continue" with text "5", the prefix is "Add ", then "5", the icon, and " to
        // continue". substringBefore and substringAfter also split at that first occurrence, so
        // they agree with this index.
        val startIndex = source.indexOf(text)
        val annotatedString = buildAnnotatedString {
            // Without a match no inline-content marker is added, so the icon map below is never
            // used.
            if (startIndex == -1) {
                // If text isn't found, just append the original string.
                append(source)
            } else {
                // Split the source string into three parts.
                val prefix = source.substringBefore(text)
                append(prefix)

                // The "currency" id appended next must equal the key in inlineContent below, or
                // the placeholder renders empty.
                append(text)
                // The currency icon follows the amount.
                appendInlineContent("currency", "currency")
                val suffix = source.substringAfter(text)
                append(suffix)
            }
        }
        // The placeholder is sized in sp, so it scales with the text size. Its 28sp width also
        // holds the image's 4dp start padding. TextTop aligns the icon's top with the text's top.
        val inlineContent = mapOf(
            "currency" to InlineTextContent(
                Placeholder(
                    width = 28.sp,
                    height = 24.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextTop
                )
            ) {
                Image(
                    painter = painterResource(currency.iconDrawable),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .fillMaxSize(),
                )
            }
        )

        Text(
            text = annotatedString,
            style = AppTypography.title,
            color = AppColors.primary,
            textAlign = TextAlign.Center,
            inlineContent = inlineContent
        )
    } else {
        Text(
            text = stringResource(R.string.purchase_character_confirm_purchase_title),
            color = AppColors.primary,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )
    }
}
