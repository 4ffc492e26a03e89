/*
 * Shows a currency's icon and code side by side, with a state object that holds only the currency.
 * rememberCurrencyBadgeState keeps one state across recompositions and builds a new one only when
 * the currency changes.
 */
package wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors
import currency.Currency
import currencyicons.iconDrawable
import typography.AppTypography

/** The currency a badge names. */
@Stable
class CurrencyBadgeState(val currency: Currency)

@Composable
fun rememberCurrencyBadgeState(currency: Currency): CurrencyBadgeState = remember(currency) { CurrencyBadgeState(currency) }

/** The currency's icon and code, as shown beside a price. */
@Composable
fun CurrencyBadge(state: CurrencyBadgeState, modifier: Modifier = Modifier) {
    // Centred vertically so the 20.dp icon lines up with the text.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // No content description, since the code text beside the icon already names the currency.
        Image(painterResource(state.currency.iconDrawable), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(4.dp))
        // Shows currency.name in the 14.sp Medium label style.
        Text(state.currency.name, color = AppColors.primary, style = AppTypography.label)
    }
}
