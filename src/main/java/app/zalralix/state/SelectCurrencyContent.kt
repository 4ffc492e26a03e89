/*
 * Draws a two-option currency picker in Jetpack Compose. CurrencySelector lays out a title and one
 * CurrencyItem each for USDC and LSTAR. It marks the item equal to selectedCurrency as selected
 * and reports taps through onCurrencyClick. CurrencyItem maps a Currency to its icon and name and
 * delegates to AmountRow, which draws an icon beside a label/value column inside a rounded,
 * bordered, clickable row. These functions hold no selection state, so a tap changes the highlight
 * only once the caller passes the new currency back in.
 */
package app.zalralix.state

import currency.Currency
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import currencyicons.iconDrawable
import colors.AppColors
import typography.AppTypography
import app.ui.Divider

@Composable
fun AmountRow(
    @DrawableRes iconRes: Int,
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // The border color animates between the selected and unselected colors whenever selected
    // changes, so it does not switch instantly.
    val bgColor by animateColorAsState(
        targetValue = if (selected) AppColors.selectedColor else AppColors.unselectedColor
    )

    // The border is applied before clip and clickable, so the ripple is clipped to the same 16dp
    // rounded shape. Padding comes last, so the 20dp inset lies inside the clickable area.
    Row(
        modifier = modifier
            .border(1.dp, bgColor, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With contentDescription set to null, accessibility services skip the icon and rely on
        // the label and value text.
        Image(
            painter = painterResource(iconRes),
            modifier = Modifier.size(40.dp),
            contentDescription = null
        )

        Spacer(Modifier.width(12.dp))

        Column {
            Text(
                text = label,
                color = AppColors.labelColor,
                style = AppTypography.label
            )

            Text(
                text = value,
                color = AppColors.valueColor,
                style = AppTypography.valueStyle
            )
        }
    }
}

@Composable
fun CurrencyItem(
    modifier: Modifier = Modifier,
    amount: String,
    currency: Currency,
    selected: Boolean = false,
    onClick: () -> Unit
) =
    AmountRow(
        iconRes = currency.iconDrawable,
        label = currency.name,
        value = amount,
        modifier = modifier,
        selected = selected,
        onClick = onClick
    )

/**
 * When selectedCurrency is null, which is the default, neither row is highlighted.
 */
@Composable
fun CurrencySelector(
    usdcAmount: String,
    lstarAmount: String,
    modifier: Modifier = Modifier,
    selectedCurrency: Currency? = null,
    onCurrencyClick: (Currency) -> Unit,
) {
    // Both rows share one modifier, so they get the same 16dp side inset.
    val horizontalListModifier = Modifier
        .padding(horizontal = 16.dp)

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider()

        Spacer(Modifier.height(12.dp))

        Text(
            text = stringResource(org.letmespeak.R.string.select_currency_title),
            color = AppColors.labelColor,
            style = AppTypography.title,
        )

        Spacer(Modifier.height(24.dp))

        CurrencyItem(
            amount = usdcAmount,
            currency = Currency.USDC,
            modifier = horizontalListModifier,
            selected = selectedCurrency == Currency.USDC,
            onClick = { onCurrencyClick(Currency.USDC) }
        )

        Spacer(Modifier.height(12.dp))

        CurrencyItem(
            amount = lstarAmount,
            currency = Currency.LSTAR,
            modifier = horizontalListModifier,
            selected = selectedCurrency == Currency.LSTAR,
            onClick = { onCurrencyClick(Currency.LSTAR) }
        )

        Spacer(Modifier.height(16.dp))
    }
}
