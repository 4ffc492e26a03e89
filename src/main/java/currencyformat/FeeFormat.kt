package currencyformat

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import currency.Currency
import org.letmespeak.R

/** A fee amount with its currency, as the swap sheet's blockchain fee row shows it. */
@Composable
fun formatFee(currency: Currency, feeAmount: String): String = stringResource(
    when (currency) {
        Currency.USDC -> R.string.profile_usdc_count
        Currency.LSTAR -> R.string.lstar_count
        Currency.SOL -> R.string.sol_count
    },
    feeAmount,
)
